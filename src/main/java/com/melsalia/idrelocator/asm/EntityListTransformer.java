package com.melsalia.idrelocator.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class EntityListTransformer implements IClassTransformer {

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // No class bytes means nothing to parse, so null is passed straight through.
        if (basicClass == null) return null;

        // Both the raw and the transformed name are checked, so the match holds under either
        // naming.
        boolean isEntityList = transformedName.equals("net.minecraft.entity.EntityList") || name.equals("net.minecraft.entity.EntityList");
        boolean changed = false;

        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(basicClass);
        classReader.accept(classNode, 0);

        if (isEntityList) {
            System.err.println("[ID_Relocator] !!! SURGERY COMMENCING ON ENTITYLIST !!!");
        }

        for (MethodNode method : classNode.methods) {
            // TARGET THE HEART OF VANILLA REGISTRATION
            if (isEntityList && (method.name.equals("addMapping") || method.name.equals("func_75618_a") || method.name.equals("a"))) {
                System.err.println("[ID_Relocator] Found registration method: " + method.name);

                // javac emits 255 as SIPUSH because BIPUSH only reaches 127, so only SIPUSH needs
                // checking.
                for (AbstractInsnNode insn : method.instructions.toArray()) {
                    // BUSTED VANILLA 255 LIMIT
                    if (insn.getOpcode() == Opcodes.SIPUSH) {
                        IntInsnNode intNode = (IntInsnNode) insn;
                        if (intNode.operand == 255) {
                            // 32767 is the largest value SIPUSH's signed 16-bit operand can hold.
                            intNode.operand = 32767; // The new limit
                            System.err.println("[ID_Relocator] CEILING SHATTERED: Raised the Vanilla 255 limit to 32,767!");
                            changed = true;
                        }
                    }
                }

                // INJECT LOGIC: If requested ID is used, grab a new one
                InsnList injection = new InsnList();
                // For example, a call whose slot-2 ID is 5 and already mapped gets 300 (if free)
                // written into slot 2 before the body runs.
                injection.add(new VarInsnNode(Opcodes.ILOAD, 2)); // Load the requested ID
                injection.add(new VarInsnNode(Opcodes.ALOAD, 1)); // Load the Entity Name
                injection.add(new MethodInsnNode(
                    Opcodes.INVOKESTATIC,
                    "com/melsalia/idrelocator/asm/RelocatorHook",
                    "getSafeId",
                    "(ILjava/lang/String;)I",
                    false
                ));
                injection.add(new VarInsnNode(Opcodes.ISTORE, 2)); // Save the ID

                // Insert at the very top
                method.instructions.insert(injection);
                changed = true;
            }

            
            // This pass runs over every method of every class, EntityList's matched methods
            // included.
            for (AbstractInsnNode insn : method.instructions.toArray()) {
                // FIND ANY CALL TO FML'S ENTITY REGISTRY ANYWHERE IN THE CODE
                if (insn.getOpcode() == Opcodes.INVOKESTATIC) {
                    MethodInsnNode methodInsn = (MethodInsnNode) insn;
                    if (methodInsn.owner.equals("cpw/mods/fml/common/registry/EntityRegistry") && 
                        methodInsn.name.equals("findGlobalUniqueEntityId") &&
                        methodInsn.desc.equals("()I")) {
                            
                        System.err.println("[ID_Relocator] Intercepted auto-ID request in: " + transformedName);
                        
                        // Route the hardcoded FML call to our custom hook
                        methodInsn.owner = "com/melsalia/idrelocator/asm/RelocatorHook";
                        changed = true;
                    }
                }
            }
        }

        if (changed) {
            // COMPUTE_MAXS recomputes the max stack and locals, which the two injected pushes can
            // raise.
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            classNode.accept(writer);
            return writer.toByteArray();
        }

        // Unmodified classes return the original array, skipping a rewrite.
        return basicClass;
    }
}
