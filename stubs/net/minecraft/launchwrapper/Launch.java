package net.minecraft.launchwrapper;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

/** Stand-in for LaunchWrapper's Launch and FML's coremod loading: MOD_JAR [NAME=ID | NAME]... */
public class Launch {

    /**
     * LaunchWrapper's Launch.main takes tweaker options instead; this takes a mod jar and entity
     * specs, and load and start are stub-only.
     */
    public static void main(String[] args) throws Exception {
        JarFile jar = new JarFile(args[0]);
        Attributes manifest = jar.getManifest().getMainAttributes();
        List<String> mods = new ArrayList<>();
        for (JarEntry entry : Collections.list(jar.entries())) {
            String name = entry.getName();
            if (name.endsWith(".class") && "true".equals(manifest.getValue("FMLCorePluginContainsFMLMod"))) {
                mods.add(name.replace(".class", "").replace('/', '.'));
            }
        }
        URL[] sources = {new File(args[0]).toURI().toURL()};
        start(load(sources, manifest.getValue("FMLCorePlugin")), mods, Arrays.copyOfRange(args, 1, args.length));
    }

    public static LaunchClassLoader load(URL[] sources, String pluginClass) throws Exception {
        LaunchClassLoader loader = new LaunchClassLoader(sources, Launch.class.getClassLoader());
        IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) loader.loadClass(pluginClass).newInstance();
        for (String transformer : plugin.getASMTransformerClass()) {
            loader.registerTransformer(transformer);
        }
        return loader;
    }

    public static Map<String, Integer> start(LaunchClassLoader loader, List<String> mods, String... entities) throws Exception {
        Class<?> game = loader.loadClass("net.minecraft.client.main.Main");
        return (Map<String, Integer>) game.getMethod("start", List.class, String[].class).invoke(null, mods, entities);
    }
}
