package audio

/**
 * What a player does with its resources when it stops or completes: RELEASE frees them, LOOP plays
 * again from the start, STOP keeps them so the player can resume.
 */
enum class ReleaseMode { RELEASE, LOOP, STOP }
