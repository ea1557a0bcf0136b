package com.melsalia.idrelocator.asm;

import java.util.Map;

import net.minecraft.entity.EntityList;

public class RelocatorHook {

    /**
     * Returns the requested ID if free, else the lowest free ID in 300–32000, else the requested
     * one.
     */
    public static int getSafeId(int requestedId, String name) {
        Map map = EntityList.field_75623_d;

        if (!map.containsKey(requestedId)) {
            return requestedId; // ID is safe, do nothing
        }

        // ID is taken! Find the next available index in our brand new 300+ range.
        for (int i = 300; i <= 32000; i++) {
            if (!map.containsKey(i)) {
                System.err.println("[ID_Relocator] RECONCILED: '" + name + "' moved from " + requestedId + " to " + i);
                return i;
            }
        }

        // Range exhausted: log it and keep the requested ID
        System.err.println("[ID_Relocator] CRITICAL ERROR: The 32000 limit is completely full!");
        return requestedId;
    }

    /**
     * Same scan as getSafeId, but throws when 300–32000 is full.
     */
    public static int findGlobalUniqueEntityId() {
        Map map = EntityList.field_75623_d;
        for (int i = 300; i <= 32000; i++) {
            if (!map.containsKey(i)) {
                System.err.println("[ID_Relocator] Interception successful. Dispensing safe ID: " + i);
                return i;
            }
        }
        throw new RuntimeException("ID_Relocator: No more entity indices left in the 300+ range!");
    }
}
