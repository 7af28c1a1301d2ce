package com.selsaren.app

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import com.tencent.imsdk.standin.ImServer

/**
 * Start commands: the other users of IM and the room engine, played through the stand-ins' servers
 * (RoomServer, ImServer) as the tests play them. One command, `user <id> <what> ...`:
 *   name <name> [avatarUrl]            the name and avatar the room server shows for the user
 *   live <liveId> <title>              starts a live as its anchor, camera and microphone on
 *   enter|leave|seat|end <liveId>      joins the live, leaves it, takes a free seat, ends it (the anchor)
 *   say <liveId> <text>                a comment in the live; speak: words the live's AI transcriber hears
 *   camera on|off <liveId>             the user's camera in the live (the anchor's off: the away state)
 *   message <to> <text>                an IM text to a user
 *   friend <to> [wording]              a friend request
 *   group <groupId> <name>             creates a work group; join|quit <groupId>; post <groupId> <text>
 *   read <conversationId>              reads a conversation (c2c_<peer> or group_<id>): read receipts
 *   kicked                             the user logs in elsewhere: if it is the app's user, it is logged out
 *   call <to>[,<to>...] [video]        calls; accept|reject|hangup answers the user's call
 */
object UserCommands : StartCommands {
    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf("user" to ::user)

    private fun user(host: StartHost, line: String) {
        val words = line.split(Regex("\\s+"), limit = 4)
        val id = words[0]
        val arg = words.getOrElse(2) { "" }
        val rest = words.getOrElse(3) { "" }
        val rooms = RoomServer.get()
        var live = arg
        when (words.getOrNull(1)) {
            "live" -> {
                rooms.createLiveAs(id, arg, rest.ifEmpty { arg })
                rooms.engine(id).openLocalCamera(true, TUIRoomDefine.VideoQuality.Q_720P, null)
                rooms.engine(id).openLocalMicrophone(TUIRoomDefine.AudioQuality.DEFAULT, null)
            }
            "enter" -> rooms.enterAs(id, arg)
            "leave" -> rooms.exitAs(id, arg)
            "seat" -> rooms.takeSeatAs(id, arg, -1)
            "end" -> rooms.endLiveAs(id, arg)
            "say" -> rooms.sendTextAs(id, arg, rest)
            "speak" -> rooms.speakAs(id, arg, rest)
            "camera" -> {
                live = rest
                val engine = rooms.engine(id)
                if (live != engine.currentRoomId()) return println("$id is not in $live")
                if (arg == "off") engine.closeLocalCamera() else engine.openLocalCamera(true, TUIRoomDefine.VideoQuality.Q_720P, null)
            }
            else -> return other(host, words)
        }
        host.idle()
        println(describe(rooms, live))
    }

    /** The commands that are no live's. */
    private fun other(host: StartHost, words: List<String>) {
        val (id, what) = words
        val arg = words.getOrElse(2) { "" }
        val rest = words.getOrElse(3) { "" }
        val rooms = RoomServer.get()
        val im = ImServer.get()
        when (what) {
            "name" -> rooms.setProfile(id, arg, rest)
            "message" -> println("sent ${im.sendC2CTextAs(id, arg, rest)}")
            "friend" -> im.addFriendAs(id, arg, rest)
            "group" -> println("created ${im.createGroupAs(id, "Work", arg, rest.ifEmpty { arg })}")
            "join" -> im.joinGroupAs(id, arg)
            "quit" -> im.quitGroupAs(id, arg)
            "post" -> println("sent ${im.sendGroupTextAs(id, arg, rest)}")
            "read" -> im.readAs(id, arg)
            "kicked" -> im.kickOffline(id)
            "call" -> rooms.callAs(id, arg.split(','), rest == "video")
            "accept" -> rooms.answerCallAs(id)
            "reject" -> rooms.rejectCallAs(id)
            "hangup" -> rooms.hangupAs(id)
            else -> return println("unknown: user $id $what")
        }
        host.idle()
        if (what in listOf("call", "accept", "reject", "hangup")) {
            println(synchronized(rooms.lock) { rooms.calls.values.joinToString("; ") { "call ${it.callId}: in it ${it.joined}, waiting ${it.waiting}" }.ifEmpty { "no call" } })
        }
    }

    /** A live as the server holds it: its anchor and who is in it. */
    private fun describe(rooms: RoomServer, liveId: String): String = synchronized(rooms.lock) {
        val room = rooms.rooms[liveId] ?: return "$liveId: no such live"
        val video = room.members.values.filter { it.hasVideoStream }.map { it.userId }
        "$liveId \"${room.info.name}\": anchor ${room.info.ownerId}, in it ${room.members.keys}, on camera $video"
    }
}
