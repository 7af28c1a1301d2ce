package com.blankj.utilcode.util;

/**
 * Not utilcode's: the shrinker put the player's adaptive data source (a stream offered in several
 * definitions) under this name. PlayerSession.setDataSource takes it as the session's source; no
 * caller reads its members.
 */
public final class k_2 {
}
