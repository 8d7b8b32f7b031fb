/*
 * Dependencies come from the application's generated component in onCreate, before any callback
 * can use them. Both callbacks block their thread on suspend work with runBlocking, so a token
 * registration or coupon update ends before the callback returns. For a message, coupons are
 * updated before any notification is shown. The notification id also keys its PendingIntent, so a
 * repeated notificationId replaces the earlier notification and refreshes its extras.
 */
package pt.bravitra.app.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.log.Logger
import app.pushnotification.PushNotificationMessagingServiceInjector
import app.session.CouponsManager
import app.session.SessionManager
import app.coupons.ChosenStoreAgent
import app.ui.decoration.ToastHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import app.di2.Drawables
import core.result.Result

/**
 * Receives the app's push messages: a new device token is registered for the signed-in user, a
 * "benefitActivated" event updates the states of its coupons, and a message with a notification
 * (an event's too) is shown, its tap opening [PushNotificationDispatcherActivity] with the message's data.
 */
class PushNotificationMessagingService : FirebaseMessagingService() {

    /**
     * Set by the injection in onCreate; reading any of these before then throws.
     */
    lateinit var sessionManager: SessionManager
    lateinit var couponRepository: CouponsManager
    lateinit var storeRepository: ChosenStoreAgent
    lateinit var toastHelper: ToastHelper

    override fun onCreate() {
        super.onCreate()
        // The application object must implement GeneratedComponentManager, or this cast throws.
        val component = (applicationContext as GeneratedComponentManager<*>).generatedComponent()
        (component as PushNotificationMessagingServiceInjector).injectMembers(this)
    }

    override fun onNewToken(token: String) {
        sessionManager.toaster = toastHelper
        runBlocking { sessionManager.registerPushToken(token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        Logger.tag("Push").logVerbose("message: $data")
        // Only the eventName "benefitActivated" starts a coupon update; the event's JSON sits
        // under the separate "event" key.
        if (data[EVENT] == BENEFIT_ACTIVATED) runBlocking { updateCoupons(data[PAYLOAD]) }
        // A message without a notification part shows nothing, even when it carried an event.
        message.notification?.let { showNotification(it.title, it.body, data) }
    }

    private suspend fun updateCoupons(payload: String?) {
        // A missing payload, or JSON that reads as null, ends the update; malformed JSON makes
        // Moshi throw out of runBlocking.
        val event = payload?.let { moshi.adapter(NotificationEvent.BenefitActivatedEvent::class.java).fromJson(it) } ?: return
        event.couponsUpdateList.couponsCouponUpdates.forEach { update ->
            val result = couponRepository.redeemCoupon(update.id, update.couponState)
            // A failed coupon is logged and the loop moves on, so one failure does not stop the
            // rest.
            if (result is Result.Failure) Logger.logWarningThrowable(result.error)
        }
    }

    private fun showNotification(title: String?, body: String?, data: Map<String, String>) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; creating an existing channel again does not
            // duplicate it.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val tap = Intent(this, PushNotificationDispatcherActivity::class.java).apply {
            // Each data entry becomes a string extra, so the dispatcher finds goto and
            // notificationId under the same keys.
            data.forEach { (key, value) -> putExtra(key, value) }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The same notificationId always hashes to the same int. Without one, the current time cut
        // to an Int gives a fresh id, so such notifications don't replace each other.
        val id = data[NOTIFICATION_ID]?.hashCode() ?: System.currentTimeMillis().toInt()
        // FLAG_UPDATE_CURRENT refreshes the extras of a pending intent already held for this id.
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(Drawables.logo)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, id, tap, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        manager.notify(id, notification)
    }

    companion object {
        const val CHANNEL = "pd_default_channel"
        const val EVENT = "eventName"
        /**
         * Holds the event's JSON body, while EVENT holds only its name.
         */
        const val PAYLOAD = "event"
        const val BENEFIT_ACTIVATED = "benefitActivated"
        /**
         * Same text as the dispatcher's NOTIFICATION_ID key.
         */
        const val NOTIFICATION_ID = "notificationId"
        private val moshi = Moshi.Builder().build()
    }
}
