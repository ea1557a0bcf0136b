package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.7.10's EntityList: the game's registry of entity IDs. */
public class EntityList {

    public static Map<Integer, Class> field_75623_d = new HashMap<>();

    public static Map<String, Integer> stringToIDMapping = new HashMap<>();

    /**
     * Unlike the game's, this fills only two of EntityList's maps.
     */
    public static void addMapping(Class entityClass, String entityName, int id) {
        if (id > 255) {
            throw new IllegalArgumentException("Entity ID above 255: " + id);
        }
        field_75623_d.put(id, entityClass);
        stringToIDMapping.put(entityName, id);
    }
}
