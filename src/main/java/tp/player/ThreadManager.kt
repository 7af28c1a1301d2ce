package tp.player

/** A merged handler class; [kind] picks its role (6: the debug tools plugin's Pigeon handler). */
class ThreadManager(val kind: Int)
