package com.selsaren.app

import android.app.Activity
import android.content.Intent
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallEndReason
import io.trtc.tuikit.atomicxcore.api.call.CallListener
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.room.CreateRoomOptions
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.api.view.CallCoreView
import io.trtc.tuikit.atomicxcore.api.view.RoomParticipantView
import io.trtc.tuikit.atomicxcore.api.view.VideoStreamType

/** Start commands: examples of library parts that the program offers but does not call itself. */
object ExampleCommands : StartCommands {
    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf(
        "roomsAndCalls" to { host, rest ->
            val (me, roomID, guest, callee) = rest.split(Regex("\\s+"))
            roomsAndCalls(host, me, roomID, guest, callee)
        },
    )

    /**
     * AtomicXCore's rooms and calls as a caller uses them: [me] logs in, creates and joins [roomID],
     * lists its participants, shows [guest]'s camera in a RoomParticipantView, calls [callee], shows
     * the call in a CallCoreView and hangs up. The guest and the callee are other users, played by
     * the room stand-in (RoomServer).
     */
    fun roomsAndCalls(host: StartHost, me: String, roomID: String, guest: String, callee: String) {
        val done = object : CompletionHandler {
            override fun onSuccess() = println("  ok")
            override fun onFailure(code: Int, desc: String) = println("  failed $code: $desc")
        }
        LoginStore.shared.login(host.current.applicationContext, 1400000001, me, "sig", done)
        host.idle()
        println("login: ${LoginStore.shared.loginState.loginStatus.value}")

        val room = RoomStore.shared()
        room.createAndJoinRoom(roomID, CreateRoomOptions(roomName = "Example room"), done)
        host.idle()
        println("room: ${room.state.currentRoom.value}")
        // The guest joins and turns the camera on.
        RoomServer.get().engine(guest).enterRoom(roomID, TUIRoomDefine.RoomType.CONFERENCE, null, null)
        RoomServer.get().engine(guest).openLocalCamera(true, TUIRoomDefine.VideoQuality.Q_720P, null)
        host.idle()
        val participants = RoomParticipantStore.create(roomID)
        participants.getParticipantList(null, object : ListResultCompletionHandler<RoomParticipant> {
            override fun onSuccess(result: List<RoomParticipant>, cursor: String) = result.forEach { println("participant: $it") }
            override fun onFailure(code: Int, desc: String) = println("participants failed $code: $desc")
        })
        host.idle()

        host.open(Intent(host.current, Activity::class.java))
        val participantView = RoomParticipantView(host.current)
        participantView.init(VideoStreamType.CAMERA, participants.state.participantListWithVideo.value.first { it.userID == guest })
        host.current.setContentView(participantView)
        participantView.setActive(true)
        host.idle()
        println("RoomParticipantView of $guest:")
        host.screen()

        val call = CallStore.shared
        call.addListener(object : CallListener() {
            override fun onCallEnded(callId: String, mediaType: CallMediaType, reason: CallEndReason, userId: String) =
                println("call ended: $reason")
        })
        host.idle()
        call.calls(listOf(callee), CallMediaType.Video, null, done)
        host.idle()
        println("calling: ${call.observerState.activeCall.value}, me ${call.observerState.selfInfo.value.status}")
        // The callee accepts.
        RoomServer.get().answerCallAs(callee)
        host.idle()
        println("accepted: call ${call.observerState.activeCall.value.callId}, ${call.observerState.allParticipants.value.map { "${it.id} ${it.status}" }}")
        host.current.setContentView(CallCoreView(host.current))
        host.idle()
        println("CallCoreView:")
        host.screen()
        call.hangup(done)
        host.idle()
        println("hung up: call '${call.observerState.activeCall.value.callId}', me ${call.observerState.selfInfo.value.status}")
    }
}
