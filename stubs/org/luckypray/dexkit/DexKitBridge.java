/*
 * Stand-in for DexKit's native search core, which is a C++ library built for Android only. It
 * takes the same FlatBuffers query bytes: it serializes the query it is given, reads those bytes
 * back, and searches the classes of the APK's dex files with dexlib2 for methods that match the
 * declaring class, name, return type, parameters, using strings and using fields; it answers
 * method descriptors. Using numbers and a class's own using strings are not searched.
 */
package org.luckypray.dexkit;

import com.google.flatbuffers.Table;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.google.flatbuffers.FlatBufferBuilder;

import org.jf.dexlib2.DexFileFactory;
import org.jf.dexlib2.Opcodes;
import org.jf.dexlib2.iface.ClassDef;
import org.jf.dexlib2.iface.Method;
import org.jf.dexlib2.iface.MultiDexContainer;
import org.jf.dexlib2.iface.instruction.Instruction;
import org.jf.dexlib2.iface.instruction.ReferenceInstruction;
import org.jf.dexlib2.iface.reference.FieldReference;
import org.jf.dexlib2.iface.reference.StringReference;
import org.jf.dexlib2.util.ReferenceUtil;

import u0.BaseQuery;

public final class DexKitBridge implements Closeable {
    private final List<ClassDef> classes = new ArrayList<>();

    /**
     * DexKit builds its bridge through the static create; this stub's constructor is public
     * instead.
     */
    public DexKitBridge(String apkPath) {
        try {
            MultiDexContainer<?> container = DexFileFactory.loadDexContainer(new File(apkPath), Opcodes.getDefault());
            for (String entry : container.getDexEntryNames()) {
                classes.addAll(container.getEntry(entry).getDexFile().getClasses());
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("can't read dex files of " + apkPath, e);
        }
    }

    /** Descriptors of the methods that a MethodMatcher query matches, in dex order. */
    public List<String> findMethod(BaseQuery matcher) {
        // Unlike DexKit, which answers a MethodDataList, this stub answers plain method
        // descriptors.
        FlatBufferBuilder fbb = new FlatBufferBuilder();
        matcher.serialize(fbb);
        Node query = Node.root(ByteBuffer.wrap(fbb.sizedByteArray()));
        List<String> found = new ArrayList<>();
        for (ClassDef classDef : classes) {
            for (Method method : classDef.getMethods()) {
                if (matchesMethod(query, method)) {
                    found.add(ReferenceUtil.getMethodDescriptor(method));
                }
            }
        }
        return found;
    }

    @Override
    public void close() {
        classes.clear();
    }

    // MethodMatcher: 0 name, 2 declaring class, 3 return type, 4 parameters, 7 using strings,
    // 8 using fields.
    private static boolean matchesMethod(Node query, Method method) {
        if (!matchesString(query.table(0), method.getName())
                || !matchesClass(query.table(2), method.getDefiningClass())
                || !matchesClass(query.table(3), method.getReturnType())
                || !matchesParameters(query.table(4), method.getParameterTypes())) {
            return false;
        }
        List<String> strings = new ArrayList<>();
        List<Instruction> accesses = new ArrayList<>();
        if (method.getImplementation() != null) {
            for (Instruction instruction : method.getImplementation().getInstructions()) {
                if (instruction instanceof ReferenceInstruction) {
                    Object reference = ((ReferenceInstruction) instruction).getReference();
                    if (reference instanceof StringReference) {
                        strings.add(((StringReference) reference).getString());
                    } else if (reference instanceof FieldReference) {
                        accesses.add(instruction);
                    }
                }
            }
        }
        for (Node stringMatcher : query.tables(7)) {
            if (strings.stream().noneMatch(string -> matchesString(stringMatcher, string))) {
                return false;
            }
        }
        for (Node usingField : query.tables(8)) {
            if (accesses.stream().noneMatch(access -> matchesUsingField(usingField, access))) {
                return false;
            }
        }
        return true;
    }

    // ParametersMatcher: 0 parameter matchers (ParameterMatcher: 1 type), 1 count range.
    private static boolean matchesParameters(Node parameters, List<? extends CharSequence> types) {
        if (parameters == null) {
            return true;
        }
        Node count = parameters.table(1);
        if (count != null && (types.size() < count.intValue(0) || types.size() > count.intValue(1))) {
            return false;
        }
        List<Node> matchers = parameters.tables(0);
        if (parameters.has(0) && matchers.size() != types.size()) {
            return false;
        }
        for (int i = 0; i < matchers.size(); i++) {
            if (!matchesClass(matchers.get(i).table(1), types.get(i).toString())) {
                return false;
            }
        }
        return true;
    }

    // UsingFieldMatcher: 0 FieldMatcher (0 name, 2 declaring class, 3 type), 1 using type
    // (0 any, 1 get, 2 put).
    private static boolean matchesUsingField(Node usingField, Instruction access) {
        FieldReference field = (FieldReference) ((ReferenceInstruction) access).getReference();
        String opcode = access.getOpcode().name;
        int usingType = usingField.byteValue(1);
        if (usingType == 1 && !opcode.contains("get") || usingType == 2 && !opcode.contains("put")) {
            return false;
        }
        Node matcher = usingField.table(0);
        return matcher == null || matchesString(matcher.table(0), field.getName())
                && matchesClass(matcher.table(2), field.getDefiningClass())
                && matchesClass(matcher.table(3), field.getType());
    }

    // ClassMatcher: 1 class name.
    private static boolean matchesClass(Node classMatcher, String descriptor) {
        return classMatcher == null || matchesString(classMatcher.table(1), g3.TypeNames.fromDescriptor(descriptor));
    }

    // StringMatcher: 0 value, 1 match type (0 contains, 1 starts with, 2 ends with, 3 similar
    // regex, 4 equals), 2 ignore case.
    static boolean matchesString(Node matcher, String text) {
        if (matcher == null) {
            return true;
        }
        String value = matcher.string(0);
        if (matcher.byteValue(2) != 0) {
            value = value.toLowerCase();
            text = text.toLowerCase();
        }
        switch (matcher.byteValue(1)) {
            case 0:
                return text.contains(value);
            case 1:
                return text.startsWith(value);
            case 2:
                return text.endsWith(value);
            case 3:
                // Only the anchors ^ and $ are special; the rest is literal text.
                boolean start = value.startsWith("^");
                boolean end = value.endsWith("$") && value.length() > (start ? 1 : 0);
                String literal = value.substring(start ? 1 : 0, value.length() - (end ? 1 : 0));
                return Pattern.compile((start ? "^" : "") + Pattern.quote(literal) + (end ? "$" : "")).matcher(text).find();
            default:
                return text.equals(value);
        }
    }

    /** A table of the query, read by slot. */
    static final class Node extends Table {
        static Node root(ByteBuffer buffer) {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            Node node = new Node();
            node.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
            return node;
        }

        boolean has(int slot) {
            return __offset(4 + slot * 2) != 0;
        }

        Node table(int slot) {
            int offset = __offset(4 + slot * 2);
            if (offset == 0) {
                return null;
            }
            Node node = new Node();
            node.__reset(__indirect(offset + bb_pos), bb);
            return node;
        }

        List<Node> tables(int slot) {
            List<Node> nodes = new ArrayList<>();
            int offset = __offset(4 + slot * 2);
            if (offset != 0) {
                for (int i = 0; i < __vector_len(offset); i++) {
                    Node node = new Node();
                    node.__reset(__indirect(__vector(offset) + i * 4), bb);
                    nodes.add(node);
                }
            }
            return nodes;
        }

        String string(int slot) {
            int offset = __offset(4 + slot * 2);
            return offset != 0 ? __string(offset + bb_pos) : null;
        }

        int byteValue(int slot) {
            int offset = __offset(4 + slot * 2);
            return offset != 0 ? bb.get(offset + bb_pos) : 0;
        }

        int intValue(int slot) {
            int offset = __offset(4 + slot * 2);
            return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
        }
    }
}
