package net.minecraft.client.main;

import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.registry.EntityRegistry;
import net.minecraft.entity.EntityList;

/** Stand-in for the game: constructs the @Mod classes, then registers the given entities. */
public class Main {

    /**
     * The game's Main has only main(String[]); this stub adds start, which constructs mods and
     * registers entities itself.
     */
    public static Map<String, Integer> start(List<String> classNames, String[] entities) throws Exception {
        for (String className : classNames) {
            Class<?> modClass = Class.forName(className, false, Main.class.getClassLoader());
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod != null) {
                modClass.newInstance();
                System.out.println("Loaded mod " + mod.modid() + " (" + mod.name() + ") " + mod.version());
            }
        }
        for (String entity : entities) {
            String[] parts = entity.split("=");
            int id = parts.length > 1 ? Integer.parseInt(parts[1]) : EntityRegistry.findGlobalUniqueEntityId();
            EntityList.addMapping(Object.class, parts[0], id);
            System.out.println(parts[0] + " " + EntityList.stringToIDMapping.get(parts[0]));
        }
        return EntityList.stringToIDMapping;
    }
}
