package zendesk.messaging.android.internal.messagingscreen

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.messaging2.CallbackAdapter
import conversation2.ConversationEvent
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import messaging.screen.MessagingScreenAction
import messaging.screen.MostRecentActiveConversation
import zendesk.android.Zendesk
import zendesk.messaging.R
import zendesk.messaging.android.internal.NotificationHelper
import zendesk.messaging.android.internal.handleProactiveMessage
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.permissions.RuntimePermissionLauncher

/**
 * The messaging screen of the SDK's channel: the conversation list when the app has more than one
 * conversation a user (and the screen asks for the most recent one), else the conversation the
 * screen names. It asks for the permissions its fragments need.
 */
class MessagingActivity : FragmentActivity() {
    private val permissionLauncher = RuntimePermissionLauncher(activityResultRegistry, this)
    lateinit var retryErrorView: TextView
    lateinit var circularProgressIndicator: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(permissionLauncher)
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val container = FrameLayout(this).apply { id = R.id.zma_messaging_fragment_container }
        circularProgressIndicator = ProgressBar(this).apply { visibility = View.GONE }
        retryErrorView = TextView(this).apply { setText(R.string.zuia_messaging_not_initialized); visibility = View.GONE }
        root.addView(container)
        root.addView(circularProgressIndicator)
        root.addView(retryErrorView)
        setContentView(root)
        val zendesk = Zendesk.instance
        if (zendesk == null) {
            retryErrorView.visibility = View.VISIBLE
            return
        }
        if (savedInstanceState != null) return
        val proactiveMessageId = intent.takeIf { it.hasExtra(NotificationHelper.EXTRA_NOTIFICATION_ID) }?.getIntExtra(NotificationHelper.EXTRA_NOTIFICATION_ID, 0)
        lifecycleScope.launch { zendesk.messaging.conversationHandler.handleProactiveMessage(proactiveMessageId, ConversationEvent.CONVERSATION_OPENED) }
        val screen = Json.decodeFromString(MessagingScreenAction.serializer(), intent.getStringExtra(EXTRA_SCREEN)!!)
        if (screen is MostRecentActiveConversation && zendesk.conversationKit.getConfig().app.multiConvoEnabled) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.zma_messaging_fragment_container, ConversationListFragment().apply {
                    arguments = Bundle().apply { putString(ConversationListFragment.ARG_CREDENTIALS, intent.getStringExtra(EXTRA_CREDENTIALS)) }
                }, "ConversationListFragment")
                .commitNow()
        } else {
            showConversation(screen, addToBackStack = false)
        }
    }

    /** Opens the conversation [screen] names over the list. */
    fun showConversation(screen: MessagingScreenAction, addToBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.zma_messaging_fragment_container, ConversationFragment.newInstance(screen), "ConversationFragment")
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Runs [onActivityResultPermission] once [permission] is granted, asking the user for it when
     * needed; [onDenied] runs when the user refuses it.
     */
    fun requestPermission(permission: String, onActivityResultPermission: (() -> Unit)?, onDenied: () -> Unit = {}) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onActivityResultPermission?.invoke()
            return
        }
        permissionLauncher.permissionCallback = CallbackAdapter({ granted ->
            if (granted == true) onActivityResultPermission?.invoke() else onDenied()
        }, 4)
        permissionLauncher.permissionLauncher?.launch(permission)
    }

    companion object {
        const val EXTRA_CREDENTIALS = "MessagingActivity.EXTRA_CREDENTIALS"
        const val EXTRA_SCREEN = "MessagingActivity.EXTRA_SCREEN"

        /** The intent that opens the messaging screen of [channelKey] on [screen]. */
        fun intent(context: Context, channelKey: String, screen: MessagingScreenAction): Intent =
            Intent(context, MessagingActivity::class.java)
                .putExtra(EXTRA_CREDENTIALS, channelKey)
                .putExtra(EXTRA_SCREEN, Json.encodeToString(MessagingScreenAction.serializer(), screen))
    }
}
