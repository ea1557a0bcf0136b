/*
 * Runs the plugin through the stub launch chain and checks the resulting name-to-ID map, sorted by
 * a TreeMap so its string is stable. Each test builds a fresh loader, so it gets a newly defined
 * EntityList whose static maps start empty, and the last test calls the transformer directly.
 */
package com.melsalia.idrelocator.asm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.junit.Test;

/** Each job as FML joins it: IDRelocatorPlugin, LaunchClassLoader, then the game stand-in. */
public class EntityListTransformerTest {

    private static LaunchClassLoader load() throws Exception {
        return Launch.load(new URL[0], "com.melsalia.idrelocator.asm.IDRelocatorPlugin");
    }

    private static String start(LaunchClassLoader loader, String... entities) throws Exception {
        // The empty mod list means no @Mod class is constructed, so only the given entity specs
        // are registered.
        return new TreeMap<>(Launch.start(loader, Collections.emptyList(), entities)).toString();
    }

    @Test
    public void takenIdMovesToLowestFreeFrom300() throws Exception {
        // Pig takes 90 first; Cow and Sheep then clash with it and are expected at 300 and 301.
        assertEquals("{Cow=300, Pig=90, Sheep=301}", start(load(), "Pig=90", "Cow=90", "Sheep=90"));
    }

    @Test
    public void idAbove255IsAccepted() throws Exception {
        assertEquals("{Dragon=1000}", start(load(), "Dragon=1000"));
    }

    @Test
    public void bareNameGetsIdFromRelocatorHook() throws Exception {
        // Main would ask findGlobalUniqueEntityId, whose stub loop would answer 1 on an empty map,
        // yet 300 is expected.
        assertEquals("{Zombie=300}", start(load(), "Zombie"));
    }

    @Test
    public void fullRangeKeepsClashAndFailsBareName() throws Exception {
        LaunchClassLoader loader = load();
        // Same loader as start uses, so this is the EntityList that start will see; the loop marks
        // IDs 300 to 32000 as taken.
        Map ids = (Map) loader.loadClass("net.minecraft.entity.EntityList").getField("field_75623_d").get(null);
        for (int i = 300; i <= 32000; i++) {
            ids.put(i, Object.class);
        }
        assertEquals("{Cow=90, Pig=90}", start(loader, "Pig=90", "Cow=90"));
        // Method.invoke wraps whatever the bare-name registration throws in an
        // InvocationTargetException.
        assertThrows(InvocationTargetException.class, () -> start(loader, "Zombie"));
    }

    @Test
    public void leavesOtherClassesAlone() throws Exception {
        byte[] bytes = Files.readAllBytes(Paths.get("target/classes/com/melsalia/idrelocator/IDRelocator.class"));
        EntityListTransformer transformer = new EntityListTransformer();
        assertNull(transformer.transform("a", "a", null));
        assertSame(bytes, transformer.transform("b", "b", bytes));
    }
}
