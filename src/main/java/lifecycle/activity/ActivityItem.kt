/*
 * Pairs an Activity with a b_2 state value, the time that state was recorded and a list of
 * callbacks that take a b_2. Equality and hashing cover all four fields.
 */
package lifecycle.activity

import android.app.Activity
import com.coder.vincent.series.common_lib.lifecycle.b_2
import java.util.LinkedList

class ActivityItem(val activity: Activity, var activityState: b_2, var stateTimestamp: Long)
{
	/**
	 * The list counts in equals and hashCode, so adding a callback changes the item's hash. An
	 * item kept in a hash-based collection must not gain callbacks while it is stored there.
	 */
	val stateChangeCallbacks = LinkedList<(b_2) -> Unit>()

	override fun equals(other: Any?): Boolean
	{
		if (this === other)
		{
			return true
		}
		if (other !is ActivityItem)
		{
			return false
		}
		if (activity != other.activity)
		{
			return false
		}
		// The state is compared by reference, not with equals, so two distinct but equal b_2
		// values make the items unequal.
		if (activityState !== other.activityState)
		{
			return false
		}
		if (stateTimestamp != other.stateTimestamp)
		{
			return false
		}
		if (stateChangeCallbacks != other.stateChangeCallbacks)
		{
			return false
		}

		return true
	}

	override fun hashCode(): Int
	{
		var result = activity.hashCode()
		result = 31 * result + activityState.hashCode()
		result = 31 * result + stateTimestamp.hashCode()
		result = 31 * result + stateChangeCallbacks.hashCode()

		return result
	}

	override fun toString(): String
	{
		return "ActivityItem(activity=$activity, activityState=$activityState, stateTimestamp=$stateTimestamp," + " stateChangeCallbacks=$stateChangeCallbacks)"
	}
}
