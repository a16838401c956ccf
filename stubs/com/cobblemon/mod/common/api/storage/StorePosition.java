// Stand-in for Cobblemon's StorePosition: a place in a store.
package com.cobblemon.mod.common.api.storage;

public interface StorePosition {
}
