/*
 * Immutable integer rectangle with value equality and a half-open containment test.
 */
package com.selsaren.business.live;

public final class IntBox {
	public final int bottom;
	public final int left;
	public final int right;
	public final int top;

	public IntBox(int i, int i2, int i3, int i4) {
		this.left = i;
		this.top = i2;
		this.right = i3;
		this.bottom = i4;
	}

	/**
	 * Left and top are inclusive, right and bottom exclusive: for Box(0, 0, 10, 10), (9, 9) is
	 * inside but (10, 5) is not. A box with left >= right or top >= bottom contains no point.
	 */
	public final boolean contains(int i, int i2) {
		int i3 = this.left;
		int i4 = this.right;
		if (i3 < i4) {
			int i5 = this.top;
			int i6 = this.bottom;
			if (i5 < i6 && i >= i3 && i < i4 && i2 >= i5 && i2 < i6) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Combines the four fields with multiplier 31, in the same order equals compares them, so
	 * equal boxes hash alike.
	 */
	public int hashCode() {
		return ((Integer.hashCode(this.left) * 31 + Integer.hashCode(this.top)) * 31 + Integer.hashCode(this.right)) * 31 + Integer.hashCode(this.bottom);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("Box(left=");
		sb.append(this.left);
		sb.append(", top=");
		sb.append(this.top);
		sb.append(", right=");
		sb.append(this.right);
		sb.append(", bottom=");
		sb.append(this.bottom);
		sb.append(')');
		return sb.toString();
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof IntBox)) {
			return false;
		}
		IntBox intBox = (IntBox) obj;
		if (this.left != intBox.left) {
			return false;
		}
		if (this.top != intBox.top) {
			return false;
		}
		if (this.right != intBox.right) {
			return false;
		}
		if (this.bottom != intBox.bottom) {
			return false;
		}
		return true;
	}
}
