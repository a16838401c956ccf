/*
 * Names the two views a player can be on: the party or the PC boxes.
 */
package SelraBex.cobblemonutils.Util;

public enum PlayerPage {
    PartyMenu,
    PcMenu
}
