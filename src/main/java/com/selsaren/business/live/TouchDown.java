/*
 * Immutable value holding a touch point in raw and local coordinates, with equality, hashing and a
 * text form over all four floats.
 */
package com.selsaren.business.live;


public final class TouchDown {
	public final float rawX;
	public final float rawY;
	public final float x;
	public final float y;

	/**
	 * Arguments go in the order rawX, rawY, x, y.
	 */
	public TouchDown(float f, float f2, float f3, float f4) {
		this.rawX = f;
		this.rawY = f2;
		this.x = f3;
		this.y = f4;
	}

	public int hashCode() {
		return ((Float.hashCode(this.rawX) * 31 + Float.hashCode(this.rawY)) * 31 + Float.hashCode(this.x)) * 31 + Float.hashCode(this.y);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TouchDown)) {
			return false;
		}
		TouchDown touchDown = (TouchDown) obj;
		// Float.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
		// matches Float.hashCode, so equal objects hash alike.
		if (Float.compare(this.rawX, touchDown.rawX) != 0) {
			return false;
		}
		if (Float.compare(this.rawY, touchDown.rawY) != 0) {
			return false;
		}
		if (Float.compare(this.x, touchDown.x) != 0) {
			return false;
		}
		if (Float.compare(this.y, touchDown.y) != 0) {
			return false;
		}
		return true;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("Down(rawX=");
		sb.append(this.rawX);
		sb.append(", rawY=");
		sb.append(this.rawY);
		sb.append(", x=");
		sb.append(this.x);
		sb.append(", y=");
		sb.append(this.y);
		sb.append(')');
		return sb.toString();
	}
}
