/*
 * Extends the platform notification builder so that every chained setter returns ExtendedBuilder.
 * It also adds bookkeeping fields that callers read back: notification id, tag, group name, extra
 * flags, and the small icon in each form. The added fields are public state set through their own
 * fluent setters. Only the setSmallIcon overloads both record a value and forward it to the
 * framework; each other method either only records or only forwards. Because the return type never
 * falls back to Notification.Builder, a chain such as setContentTitle(...).setTag(...) keeps
 * compiling.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

/**
 * Serves only as an outer holder for ExtendedBuilder and declares no members of its own.
 */
public class NotificationBuilders {

    /**
     * Still a Notification.Builder, so build() and the other framework calls work on it. No method
     * here writes the added fields into the built Notification; they are read back only through
     * the getters or directly, since they are public.
     */
    public static class ExtendedBuilder extends Notification.Builder {

        /*---------------------- 扩展 -------------------------*/

        public Icon smallIcon;

        /**
         * Set only by the two int setSmallIcon overloads. It keeps its earlier value, 0 by
         * default, when setSmallIcon(Icon) is used.
         */
        public int smallIconResId;

        /**
         * Never passed to the framework. A reader gets back exactly what setNotificationId stored,
         * or 0 if it was never set.
         */
        public int notificationId;

        /**
         * Null until setTag is called. Like notificationId, it lives only in this builder.
         */
        public String tag;

        /**
         * Recorded only by setSmallIcon(int, int). The one-argument int overload leaves an earlier
         * level in place.
         */
        public int smallIconLevel;

        /**
         * Kept apart from the framework group key: setGroupName does not call setGroup, so the two
         * values can differ.
         */
        public String groupName;

        /**
         * Stored and returned unchanged. Nothing here interprets it or merges it into the
         * Notification's own flags.
         */
        public int extraFlags;

        public int getExtraFlags() {
            return extraFlags;
        }

        /**
         * Replaces any earlier value rather than OR-ing into it. A caller wanting several flags
         * must combine them first; for example, 0x1 | 0x4 passes 5.
         */
        public ExtendedBuilder setExtraFlags(int extraFlags) {
            this.extraFlags = extraFlags;
            return this;
        }

        /**
         * On API 26 and above a notification needs a channel. The annotation makes lint flag calls
         * from lower levels.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        public ExtendedBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        /**
         * The framework deprecates this Context-only form from API 26. On those levels the channel
         * must then come through setChannelId.
         */
        public ExtendedBuilder(Context context) {
            super(context);
        }

        public int getNotificationId() {
            return notificationId;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Forwards the resource and records it, while smallIconLevel and smallIcon keep their old
         * values. For example, setSmallIcon(a, 2) followed by setSmallIcon(b) leaves the level
         * reading 2.
         */
        @Override
        public ExtendedBuilder setSmallIcon(@DrawableRes int icon) {
            super.setSmallIcon(icon);
            this.smallIconResId = icon;
            return this;
        }

        public Icon getSmallIcon() {
            return smallIcon;
        }

        public int getSmallIconLevel() {
            return smallIconLevel;
        }

        public int getSmallIconResId() {
            return smallIconResId;
        }

        /**
         * Replaces the tag. Null is accepted and stored as given.
         */
        public ExtendedBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ExtendedBuilder setNotificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        /**
         * Stores both values. The level picks a state of a level-list drawable.
         */
        @Override
        public ExtendedBuilder setSmallIcon(@DrawableRes int icon, int level) {
            super.setSmallIcon(icon, level);
            this.smallIconResId = icon;
            this.smallIconLevel = level;
            return this;
        }

        /**
         * Records only smallIcon, so getSmallIconResId still returns any earlier resource id. The
         * framework method exists from API 23.
         */
        @Override
        public ExtendedBuilder setSmallIcon(Icon icon) {
            super.setSmallIcon(icon);
            this.smallIcon = icon;
            return this;
        }

        public ExtendedBuilder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public String getGroupName() {
            return groupName;
        }

        /*-------------------------------承接父方法-----------------------------*/

        @Override
        public ExtendedBuilder addAction(Notification.Action action) {
            // Covariant pass-through: the parent appends the action, and this returns the same
            // object typed as ExtendedBuilder. Every override below follows the same pattern.
            super.addAction(action);
            return this;
        }

        @Override
        public ExtendedBuilder addExtras(Bundle extras) {
            // addExtras merges keys into the current extras, whereas setExtras further down
            // replaces them.
            super.addExtras(extras);
            return this;
        }

        @Override
        public ExtendedBuilder addPerson(String handle) {
            super.addPerson(handle);
            return this;
        }

        @Override
        public ExtendedBuilder extend(Notification.Extender extender) {
            // The framework calls extender.extend(this), so the extender sees and may change this
            // same builder.
            super.extend(extender);
            return this;
        }

        @Override
        public ExtendedBuilder setActions(Notification.Action... actions) {
            // Replaces the whole action list, unlike addAction, which appends.
            super.setActions(actions);
            return this;
        }

        /**
         * Legacy action form, deprecated in favour of addAction(Notification.Action). The
         * suppression keeps the super call free of a deprecation warning.
         */
        @SuppressWarnings("deprecation")
        @Override
        @Deprecated
        public ExtendedBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            super.addAction(icon, title, intent);
            return this;
        }

        /**
         * Framework method from API 28.
         */
        @Override
        public ExtendedBuilder addPerson(Person person) {
            super.addPerson(person);
            return this;
        }

        /**
         * Framework method from API 29, so callers must check the SDK level first.
         */
        @Override
        public ExtendedBuilder setAllowSystemGeneratedContextualActions(
                boolean allowSystemGeneratedContextualActions) {
            super.setAllowSystemGeneratedContextualActions(
                    allowSystemGeneratedContextualActions);
            return this;
        }

        @Override
        public ExtendedBuilder setAutoCancel(boolean autoCancel) {
            // With true, a tap that fires the content intent also removes the notification.
            super.setAutoCancel(autoCancel);
            return this;
        }

        /**
         * Framework method from API 26.
         */
        @Override
        public ExtendedBuilder setBadgeIconType(int icon) {
            super.setBadgeIconType(icon);
            return this;
        }

        /**
         * Framework method from API 29.
         */
        @Override
        public ExtendedBuilder setBubbleMetadata(Notification.BubbleMetadata data) {
            super.setBubbleMetadata(data);
            return this;
        }

        @Override
        public ExtendedBuilder setCategory(String category) {
            super.setCategory(category);
            return this;
        }

        @Override
        public ExtendedBuilder setChannelId(String channelId) {
            // Needed after the Context-only constructor. It replaces any channel given to the
            // two-argument constructor.
            super.setChannelId(channelId);
            return this;
        }

        @Override
        public ExtendedBuilder setChronometerCountDown(boolean countsDown) {
            // API 24. It only matters together with setUsesChronometer(true), counting toward the
            // setWhen time.
            super.setChronometerCountDown(countsDown);
            return this;
        }

        @Override
        public ExtendedBuilder setColor(int argb) {
            super.setColor(argb);
            return this;
        }

        @Override
        public ExtendedBuilder setColorized(boolean colorize) {
            super.setColorized(colorize);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedBuilder setContent(RemoteViews views) {
            // Deprecated from API 24 in favour of setCustomContentView.
            super.setContent(views);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedBuilder setContentInfo(CharSequence info) {
            // Deprecated from API 24 in favour of setSubText.
            super.setContentInfo(info);
            return this;
        }

        @Override
        public ExtendedBuilder setContentIntent(PendingIntent intent) {
            super.setContentIntent(intent);
            return this;
        }

        @Override
        public ExtendedBuilder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public ExtendedBuilder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public ExtendedBuilder setCustomBigContentView(RemoteViews contentView) {
            // The three custom-view setters exist from API 24.
            super.setCustomBigContentView(contentView);
            return this;
        }

        @Override
        public ExtendedBuilder setCustomContentView(RemoteViews contentView) {
            super.setCustomContentView(contentView);
            return this;
        }

        @Override
        public ExtendedBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
            super.setCustomHeadsUpContentView(contentView);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedBuilder setDefaults(int defaults) {
            // Like setLights, setSound and setVibrate, this is ignored on API 26 and above, where
            // the channel's settings apply.
            super.setDefaults(defaults);
            return this;
        }

        @Override
        public ExtendedBuilder setDeleteIntent(PendingIntent intent) {
            super.setDeleteIntent(intent);
            return this;
        }

        @Override
        public ExtendedBuilder setExtras(Bundle extras) {
            super.setExtras(extras);
            return this;
        }

        @Override
        public ExtendedBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            super.setFullScreenIntent(intent, highPriority);
            return this;
        }

        @Override
        public ExtendedBuilder setGroup(String groupKey) {
            // This is the framework group key and is independent of groupName.
            super.setGroup(groupKey);
            return this;
        }

        @Override
        public ExtendedBuilder setGroupAlertBehavior(int groupAlertBehavior) {
            super.setGroupAlertBehavior(groupAlertBehavior);
            return this;
        }

        @Override
        public ExtendedBuilder setGroupSummary(boolean isGroupSummary) {
            super.setGroupSummary(isGroupSummary);
            return this;
        }

        @Override
        public ExtendedBuilder setLargeIcon(Bitmap icon) {
            super.setLargeIcon(icon);
            return this;
        }

        @Override
        public ExtendedBuilder setLargeIcon(Icon icon) {
            // The Icon form exists from API 23; the Bitmap form above works on older levels.
            super.setLargeIcon(icon);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedBuilder setLights(@ColorInt int argb, int onMs, int offMs) {
            // For example, onMs 1000 and offMs 2000 give a one-second flash every three seconds.
            super.setLights(argb, onMs, offMs);
            return this;
        }

        @Override
        public ExtendedBuilder setLocalOnly(boolean localOnly) {
            super.setLocalOnly(localOnly);
            return this;
        }

        @Override
        public ExtendedBuilder setLocusId(LocusId locusId) {
            // Framework method from API 29.
            super.setLocusId(locusId);
            return this;
        }

        @Override
        public ExtendedBuilder setNumber(int number) {
            super.setNumber(number);
            return this;
        }

        @Override
        public ExtendedBuilder setOngoing(boolean ongoing) {
            // An ongoing notification cannot be swiped away by the user.
            super.setOngoing(ongoing);
            return this;
        }

        @Override
        public ExtendedBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            // With true, later updates to a notification that is already showing do not sound or
            // vibrate again.
            super.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        @Override
        @Deprecated
        public ExtendedBuilder setPriority(int pri) {
            // From API 26, channel importance takes the place of priority.
            super.setPriority(pri);
            return this;
        }

        @Override
        public ExtendedBuilder setProgress(int max, int progress, boolean indeterminate) {
            // For example, max 100 and progress 40 show a bar 40% full. Indeterminate true ignores
            // both numbers, and (0, 0, false) removes the bar.
            super.setProgress(max, progress, indeterminate);
            return this;
        }

        @Override
        public ExtendedBuilder setPublicVersion(Notification n) {
            // Shown in place of this notification on a secure lock screen when visibility is
            // private.
            super.setPublicVersion(n);
            return this;
        }

        @Override
        public ExtendedBuilder setRemoteInputHistory(CharSequence[] text) {
            // Framework method from API 24.
            super.setRemoteInputHistory(text);
            return this;
        }

        @Override
        public ExtendedBuilder setSettingsText(CharSequence text) {
            // setSettingsText and setShortcutId exist from API 26.
            super.setSettingsText(text);
            return this;
        }

        @Override
        public ExtendedBuilder setShortcutId(String shortcutId) {
            super.setShortcutId(shortcutId);
            return this;
        }

        @Override
        public ExtendedBuilder setShowWhen(boolean show) {
            super.setShowWhen(show);
            return this;
        }

        @Override
        public ExtendedBuilder setSortKey(String sortKey) {
            // Sort keys order notifications within a group by plain string comparison.
            super.setSortKey(sortKey);
            return this;
        }

        @SuppressWarnings("deprecation")
        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound) {
            // The three setSound forms are deprecated from API 26, where the channel's sound is
            // used.
            super.setSound(sound);
            return this;
        }

        @SuppressWarnings("deprecation")
        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound, int streamType) {
            super.setSound(sound, streamType);
            return this;
        }

        @SuppressWarnings("deprecation")
        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound, AudioAttributes audioAttributes) {
            super.setSound(sound, audioAttributes);
            return this;
        }

        @Override
        public ExtendedBuilder setStyle(Notification.Style style) {
            super.setStyle(style);
            return this;
        }

        @Override
        public ExtendedBuilder setSubText(CharSequence text) {
            super.setSubText(text);
            return this;
        }

        @Override
        public ExtendedBuilder setTicker(CharSequence tickerText) {
            super.setTicker(tickerText);
            return this;
        }

        @SuppressWarnings("deprecation")
        @Override
        @Deprecated
        public ExtendedBuilder setTicker(CharSequence tickerText, RemoteViews views) {
            // The views argument is ignored from API 21 on; only the text is used.
            super.setTicker(tickerText, views);
            return this;
        }

        @Override
        public ExtendedBuilder setTimeoutAfter(long durationMs) {
            // API 26. For example, 60000 cancels the notification after one minute if it is still
            // showing.
            super.setTimeoutAfter(durationMs);
            return this;
        }

        @Override
        public ExtendedBuilder setUsesChronometer(boolean b) {
            super.setUsesChronometer(b);
            return this;
        }

        @SuppressWarnings("deprecation")
        @Override
        @Deprecated
        public ExtendedBuilder setVibrate(long[] pattern) {
            // The pattern alternates wait and vibrate times in milliseconds. For example, {0, 200,
            // 100, 200} gives two short pulses at once.
            super.setVibrate(pattern);
            return this;
        }

        @Override
        public ExtendedBuilder setVisibility(int visibility) {
            super.setVisibility(visibility);
            return this;
        }

        @Override
        public ExtendedBuilder setWhen(long when) {
            // Takes epoch milliseconds. It sets the shown timestamp and the chronometer base.
            super.setWhen(when);
            return this;
        }

    }
}
