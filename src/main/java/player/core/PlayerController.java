/*
 * Extends the Player API under this package's name and adds no members.
 */
package player.core;

import player.api.Player;

public interface PlayerController extends Player {}
