// Stand-in for Cobblemon's PlayerPartyStore: a player's party.
package com.cobblemon.mod.common.api.storage.party;

public class PlayerPartyStore extends PartyStore {
}
