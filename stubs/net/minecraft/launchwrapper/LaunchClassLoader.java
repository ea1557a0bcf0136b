package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;

/** Stand-in for LaunchWrapper's LaunchClassLoader: defines the game's classes through every transformer. */
public class LaunchClassLoader extends URLClassLoader {

    private final List<IClassTransformer> transformers = new ArrayList<>();

    public LaunchClassLoader(URL[] sources, ClassLoader parent) {
        super(sources, parent);
    }

    /**
     * LaunchWrapper's registerTransformer logs a failure to load the transformer, while this one
     * throws.
     */
    public void registerTransformer(String className) throws Exception {
        transformers.add((IClassTransformer) loadClass(className).newInstance());
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // A fixed pattern stands in for the real loader's exclusion lists, which can be extended
        // at runtime.
        if (name.matches("(java|org\\.objectweb\\.asm|net\\.minecraft\\.launchwrapper|cpw\\.mods\\.fml\\.relauncher)\\..*")) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
            return loaded;
        }
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            byte[] bytes = new ClassReader(in).b;
            for (IClassTransformer transformer : transformers) {
                bytes = transformer.transform(name, name, bytes);
            }
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
