/*
 * Receives Firebase push messages and turns their data fields into actions. A new token goes to
 * FcmTokenRegistrationService. Type "6" switches ad flags in preferences, type "4" downloads an
 * image on SendNotificationTask before posting, and other types go straight to sendNotification.
 * sendNotification picks the tap target from the type and takes the next id from a counter kept in
 * preferences. It posts through a high-importance channel on Android O and up, or through
 * NotificationCompat below it. Messages lacking a title or a message are ignored.
 */
package com.telvirel.sports080235.fcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Util.PTLog;
import com.telvirel.sports080235.Util.Preferences;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.activity.MainActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	/**
	 * These are values of the push's "type" field; any other value reaches sendNotification and
	 * opens MainActivity, the same as type "1".
	 */
	private String TYPE_APP_LAUNCH = "1";
	private String TYPE_URL_LAUNCH = "2";
	private String TYPE_ALERT_DIALOG = "3";
	private String TYPE_LARGE_NOTIFICATION = "4";
	private String TYPE_AD = "6";

	@Override
	public void onNewToken(String token) {
		// Each refreshed token is sent to the server again through the intent service, which
		// stores it once the server accepts it.
		startService(new Intent(this, FcmTokenRegistrationService.class).putExtra("token", token));
	}

	@SuppressLint("WrongThread")
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);
		try {
			Map<String, String> message = remoteMessage.getData();
			PTLog.i(">>>push response: " + message);
			// A message without a type field throws at the equals calls below and ends in the
			// outer catch, so it neither changes settings nor shows anything.
			if (message != null) {

				String msg = message.get("message");
				String title = message.get("title");
				String type = message.get("type");
				String webUrl = "";
				try {
					webUrl = message.get("web_url");
				} catch (Exception e) {

				}
				String imageUrl = "";
				try {
					imageUrl = message.get("image_url");
				} catch (Exception e) {

				}
				Log.i("tag", ">>>type: " + type);
				Log.i("tag", ">>>title: " + title);
				Log.i("tag", ">>>message: " + msg);
				Log.i("tag", ">>>weburl: " + webUrl);
				Log.i("tag", ">>>imageUrl: " + imageUrl);

				if (title != null && msg != null) {
					if (type.equals(TYPE_AD)) {
						// For type "6" the message body is a mode, not text. "0" sets all three ad
						// keys false, "1" sets only KEY_ADMOB_SHOW true, "2" only
						// KEY_FACEBOOK_AD_SHOW, "3" all three, and "4" only KEY_STARTSPP_AD_SHOW;
						// any other body leaves the keys unchanged.
						if ("0".equalsIgnoreCase(msg)) {
							Preferences.save(this, "KEY_ADMOB_SHOW", false);
							Preferences.save(this, "KEY_FACEBOOK_AD_SHOW", false);
							Preferences.save(this, "KEY_STARTSPP_AD_SHOW", false);
						} else if ("1".equalsIgnoreCase(msg)) {
							Preferences.save(this, "KEY_ADMOB_SHOW", true);
							Preferences.save(this, "KEY_FACEBOOK_AD_SHOW", false);
							Preferences.save(this, "KEY_STARTSPP_AD_SHOW", false);
						} else if ("2".equalsIgnoreCase(msg)) {
							Preferences.save(this, "KEY_ADMOB_SHOW", false);
							Preferences.save(this, "KEY_FACEBOOK_AD_SHOW", true);
							Preferences.save(this, "KEY_STARTSPP_AD_SHOW", false);
						} else if ("3".equalsIgnoreCase(msg)) {
							Preferences.save(this, "KEY_ADMOB_SHOW", true);
							Preferences.save(this, "KEY_FACEBOOK_AD_SHOW", true);
							Preferences.save(this, "KEY_STARTSPP_AD_SHOW", true);
						} else if ("4".equalsIgnoreCase(msg)) {
							Preferences.save(this, "KEY_ADMOB_SHOW", false);
							Preferences.save(this, "KEY_FACEBOOK_AD_SHOW", false);
							Preferences.save(this, "KEY_STARTSPP_AD_SHOW", true);
						}
					} else if (type.equals(TYPE_LARGE_NOTIFICATION)) {
						SendNotificationTask sendNotificationTask = new SendNotificationTask(title, msg, imageUrl, webUrl);
						// The thread-pool executor lets image downloads run in parallel instead of
						// queuing behind other AsyncTasks; the notification is then posted from
						// onPostExecute on the main thread.
						sendNotificationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						sendNotification(title, msg, type, webUrl, null);
					}
				}
			}

		} catch (Exception e) {

		}
	}


	public class SendNotificationTask extends AsyncTask<String, String, Bitmap> {
		String title, message, imageUrl, webUrl;

		public SendNotificationTask(String title, String message, String imageUrl, String webUrl) {
			this.title = title;
			this.message = message;
			this.imageUrl = imageUrl;
			this.webUrl = webUrl;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			try {
				// A missing image_url makes new URL throw MalformedURLException, and a failed
				// download also returns null, so the notification is still posted, with a null
				// bitmap.
				URL url = new URL(imageUrl);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setDoInput(true);
				connection.connect();
				try {
					return BitmapFactory.decodeStream(connection.getInputStream());
				} finally {
					connection.disconnect();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			try {
				sendNotification(title, message, TYPE_LARGE_NOTIFICATION, webUrl, bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This method runs both on the messaging thread and on the main thread after an image
	 * download, so it is synchronized to keep the id counter's load, increment and save from
	 * interleaving between them.
	 */
	private synchronized void sendNotification(String title, String msg, String type, String weburl,
											   Bitmap bitmap) {
		Log.i("GCMPushReceiverService", ">>>show notification: " + type);
		Intent intent;
		intent = new Intent(this, MainActivity.class);
		// Defaults to opening MainActivity; types "2" and "4" open weburl in a viewer instead, when
		// the push has one.
		if (type.equals(TYPE_APP_LAUNCH)) {
			intent = new Intent(this, MainActivity.class);

		} else if (type.equals(TYPE_URL_LAUNCH) && weburl != null) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(weburl));
		} else if (type.equals(TYPE_ALERT_DIALOG)) {
			// Type "3" becomes an in-app dialog. When Util.isApplicationBroughtToBackground
			// returns false, it broadcasts action_show_dialog with the title and message and
			// returns without any notification; otherwise the push falls back to opening
			// MainActivity.
			if (!Util.isApplicationBroughtToBackground(this)) {
				Intent showDialogIntent = new Intent();
				showDialogIntent.putExtra("title", title);
				showDialogIntent.putExtra("message", msg);
				showDialogIntent.setAction("action_show_dialog");
				sendBroadcast(showDialogIntent);
				return;
			} else
				intent = new Intent(this, MainActivity.class);
		} else if (type.equals(TYPE_LARGE_NOTIFICATION) && weburl != null) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(weburl));
		}
		// When MainActivity already has an instance, FLAG_ACTIVITY_CLEAR_TOP clears the activities
		// stacked above it instead of putting another copy on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		String channelName = getString(R.string.channel_name);
		Log.i("GCMPushReceiverService", ">>>prepare notification object: ");
		// Notification ids cycle so that older notifications get replaced
		int notificationID = Preferences.loadInt(getApplicationContext(), Preferences.KEY_NOTIFICATION, 0);
		notificationID = notificationID + 1;
		int maxNotification = 30;
		// Example: the first push ever loads the default 0 and uses id 1. A stored 30 becomes 31,
		// exceeds maxNotification and wraps to 0, so ids run over the 31 values 0 to 30.
		if (notificationID > maxNotification) {
			notificationID = 0;
		}
		Preferences.save(getApplicationContext(), Preferences.KEY_NOTIFICATION, notificationID);
		// The request code is the notification's id, so the one-shot intent that a tap uses up
		// belongs to that notification alone.
		PendingIntent pendingIntent = PendingIntent.getActivity(this,
				notificationID,
				intent,
				PendingIntent.FLAG_ONE_SHOT);
		NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		android.app.Notification noti;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String CHANNEL_ID = "my_channel_01";

			android.app.Notification.Builder builder = new android.app.Notification.Builder(this, CHANNEL_ID)
					.setSmallIcon(R.drawable.bell)
					.setStyle(new android.app.Notification.BigTextStyle().bigText(msg))
					.setContentText(msg)
					.setChannelId(CHANNEL_ID)
					.setAutoCancel(true)
					.setContentIntent(pendingIntent)
					.setContentTitle(title);
			if (type.equals(TYPE_LARGE_NOTIFICATION)) {
				builder.setLargeIcon(bitmap);
				builder.setStyle(new android.app.Notification.BigPictureStyle().bigPicture(bitmap));
			}
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
			// Creating a channel whose id already exists does not reset its importance or other
			// user settings, so doing this on every push keeps any changes the user made.
			notificationManager.createNotificationChannel(channel);
			noti = builder.build();

		} else {
			String CHANNEL_ID = "my_channel_01";

			NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
					.setSmallIcon(R.drawable.bell)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
					.setContentText(msg)
					.setChannelId(CHANNEL_ID)
					.setAutoCancel(true)
					.setContentIntent(pendingIntent)
					.setContentTitle(title);
			if (type.equals(TYPE_LARGE_NOTIFICATION)) {
				builder.setLargeIcon(bitmap);
				builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
			}
			noti = builder.build();

		}

		// The flags assignment replaces every flag the builder set with lights and auto-cancel,
		// while defaults only gains vibration.
		noti.defaults = noti.defaults | Notification.DEFAULT_VIBRATE;
		noti.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;

		// Posting with an id already in use replaces that notification, which is how the 31-id
		// cycle limits how many stay visible.
		notificationManager.notify(notificationID, noti);
		Log.i("GCMPushReceiverService", ">>>notification send done: ");
	}

}
