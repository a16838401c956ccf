// Stand-in for Cobblemon's Gender.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.class_3542;

public enum Gender implements class_3542 {
    MALE, FEMALE, GENDERLESS;

    @Override
    public String method_15434() {
        return name().toLowerCase();
    }
}
