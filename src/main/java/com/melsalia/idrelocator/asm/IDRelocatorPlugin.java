/*
 * Hands FML one ASM transformer to register; it supplies no mod container, setup class or access
 * transformer and ignores injected data.
 */
package com.melsalia.idrelocator.asm;

import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

/**
 * Named in the jar's manifest: FML creates it and registers EntityListTransformer.
 */
public class IDRelocatorPlugin implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        // Loaded by this exact string, so renaming the transformer class must change it too.
        return new String[] {"com.melsalia.idrelocator.asm.EntityListTransformer"};
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
