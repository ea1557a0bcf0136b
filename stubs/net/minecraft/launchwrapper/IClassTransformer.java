package net.minecraft.launchwrapper;

/** Stand-in for LaunchWrapper's IClassTransformer: rewrites a class's bytes as it loads. */
public interface IClassTransformer {

    byte[] transform(String name, String transformedName, byte[] basicClass);
}
