package SelraBex.cobblemonutils.Util;

/**
 * Box number and slot index within that box; box -1 is the party. The record does not check either range.
 */
public record PcLocation(int boxNumber, int index) {

}
