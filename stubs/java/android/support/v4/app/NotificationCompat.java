// Plain stand-in for the Android Support Library's android.support.v4.app.NotificationCompat
// (support-compat), written for this project.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * Builds notifications through the framework's Notification.Builder; the channel id is handed on
 * from API 26 and left aside below it, as the library does.
 */
public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder mBuilder;
        private Style mStyle;

        @SuppressWarnings("deprecation")
        public Builder(Context context, String channelId) {
            if (Build.VERSION.SDK_INT >= 26) {
                mBuilder = new Notification.Builder(context, channelId);
            } else {
                mBuilder = new Notification.Builder(context);
            }
        }

        public Builder setSmallIcon(int icon) {
            mBuilder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            mBuilder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mBuilder.setContentText(text);
            return this;
        }

        public Builder setChannelId(String channelId) {
            if (Build.VERSION.SDK_INT >= 26) {
                mBuilder.setChannelId(channelId);
            }
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            mBuilder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            mBuilder.setContentIntent(intent);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            mBuilder.setLargeIcon(icon);
            return this;
        }

        public Builder setStyle(Style style) {
            mStyle = style;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            if (mStyle != null) {
                mBuilder.setStyle(mStyle.toFramework());
            }
            return mBuilder.build();
        }
    }

    public abstract static class Style {
        abstract Notification.Style toFramework();
    }

    public static class BigTextStyle extends Style {
        private CharSequence mBigText;

        public BigTextStyle bigText(CharSequence text) {
            mBigText = text;
            return this;
        }

        @Override
        Notification.Style toFramework() {
            return new Notification.BigTextStyle().bigText(mBigText);
        }
    }

    public static class BigPictureStyle extends Style {
        private Bitmap mPicture;

        public BigPictureStyle bigPicture(Bitmap b) {
            mPicture = b;
            return this;
        }

        @Override
        Notification.Style toFramework() {
            return new Notification.BigPictureStyle().bigPicture(mPicture);
        }
    }
}
