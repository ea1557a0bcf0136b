/*
 * Registers the mod with FML by id, name and version; holds no logic.
 */
package com.melsalia.idrelocator;

import cpw.mods.fml.common.Mod;

@Mod(modid = "ID_Relocator", name = "ID Relocator", version = "1.0")
public class IDRelocator {
}
