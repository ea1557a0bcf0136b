package cpw.mods.fml.common.registry;

import net.minecraft.entity.EntityList;

/** Stand-in for FML's EntityRegistry: its own search for a free global entity ID. */
public class EntityRegistry {

    public static int findGlobalUniqueEntityId() {
        for (int i = 1; i <= 255; i++) {
            if (!EntityList.field_75623_d.containsKey(i)) {
                return i;
            }
        }
        throw new RuntimeException("No free global entity ID left");
    }
}
