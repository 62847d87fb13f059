/*
 * Holds one conditional user property as public final fields set by the constructor, and writes it
 * into a parcel in the SafeParcelable layout. writeToParcel opens an object header, writes the
 * eleven values under ids 2 to 12 in the order the fields are declared, and closes the header with
 * the start position that beginObjectHeader returned.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The measurement service's conditional user property (play-services-measurement's
 * ConditionalUserPropertyParcel): a user property (ContactInfo) set once its trigger event happens,
 * with the events logged when it is set, times out or expires. Fields 2 to 12; read back by
 * EntityParcelCreator.
 */
public final class UserProfile extends AbstractSafeParcelable {
    /**
     * Android looks up this static CREATOR to rebuild a UserProfile, so the ids
     * EntityParcelCreator reads must match the ones written below.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<UserProfile> CREATOR = new EntityParcelCreator();

    public final String packageName;
    public final String origin;
    public final ContactInfo userAttribute;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final MetricSnapshot timedOutEvent;
    public final long triggerTimeout;
    public final MetricSnapshot triggeredEvent;
    public final long timeToLive;
    public final MetricSnapshot expiredEvent;

    /**
     * Takes the values as they are: nothing is checked, and null objects or strings are stored
     * unchanged.
     */
    public UserProfile(String packageName, String origin, ContactInfo userAttribute, long creationTimestamp, boolean active,
                       String triggerEventName, MetricSnapshot timedOutEvent, long triggerTimeout, MetricSnapshot triggeredEvent,
                       long timeToLive, MetricSnapshot expiredEvent) {
        this.packageName = packageName;
        this.origin = origin;
        this.userAttribute = userAttribute;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header's start is kept so that finishObjectHeader can close the object after the
        // last field; every field write must stay between these two calls.
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 2, this.packageName, false);
        ParcelWriter.writeString(dest, 3, this.origin, false);
        ParcelWriter.writeParcelable(dest, 4, this.userAttribute, flags, false);
        // The three long fields go straight through SafeParcelWriter.writeLong, which takes no
        // null flag because a long cannot be null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(dest, 5, this.creationTimestamp);
        ParcelWriter.writeBoolean(dest, 6, this.active);
        ParcelWriter.writeString(dest, 7, this.triggerEventName, false);
        ParcelWriter.writeParcelable(dest, 8, this.timedOutEvent, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(dest, 9, this.triggerTimeout);
        ParcelWriter.writeParcelable(dest, 10, this.triggeredEvent, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(dest, 11, this.timeToLive);
        ParcelWriter.writeParcelable(dest, 12, this.expiredEvent, flags, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
