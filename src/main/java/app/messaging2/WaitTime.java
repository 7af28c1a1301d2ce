package app.messaging2;

/**
 * Base of every wait-time variant; each subclass supplies the banner string resource id.
 */
public abstract sealed class WaitTime permits WaitTimeAboutDays, WaitTimeAboutHours, WaitTimeAboutMinute, WaitTimeAboutMinutes, WaitTimeDailyRange, WaitTimeHourlyRange, WaitTimeMinuteRange, WaitTimeWithinDays, WaitTimeWithinHours, WaitTimeWithinMinute, WaitTimeWithinMinutes {
    public final int resourceId;

    public WaitTime(int resourceId) {
        this.resourceId = resourceId;
    }
}
