/*
 * Checks that every R-class field read by compiled library classes is declared in the generated
 * R.java sources, and exits with status 1 if any is not. main first scans each R.java under
 * GEN_DIR line by line. From them it builds the set of declared "pkg/R$type.name" keys, plus a map
 * from an R type that extends another package's R type to that parent. It then walks CLASSES_DIR,
 * and rFieldRefs parses each class file's constant pool for fieldrefs owned by an R inner class.
 * Each reference is looked up directly, then through its parent, and unmatched ones are reported
 * in sorted order with the path of the class that reads them.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Fails when a class under CLASSES_DIR reads a field of some R class (pkg/R$type.name) that the
 * R.java files under GEN_DIR don't declare: the AARs' classes.jar hold no R classes and read
 * their R fields at run time, so a missing one would only show up as NoSuchFieldError in a test.
 * Usage: java CheckRFields.java CLASSES_DIR GEN_DIR   (single-file source launch, Java 11+)
 */
public class CheckRFields {
    public static void main(String[] args) throws IOException {
        // Needs both arguments in this order; with fewer, args[1] throws
        // ArrayIndexOutOfBoundsException before any file is read.
        Path classes = Path.of(args[0]), gen = Path.of(args[1]);
        Set<String> declared = new TreeSet<>();
        java.util.Map<String, String> parent = new java.util.HashMap<>();   // pkg/R$type -> its superclass
        // Matches a nested class declared as an empty subclass of another package's R type:
        // "public static final class string extends com.lib.R.string {}" in com/app records
        // com/app/R$string -> com/lib/R$string.
        Pattern sub = Pattern.compile("public static final class (\\w+) extends ([\\w.]+)\\.R\\.(\\w+) \\{\\}");
        // A nested class header sets the type under which every later field line in the same file
        // is filed; subclass lines do not match here because "extends" follows the name instead of
        // "{".
        Pattern cls = Pattern.compile("public static (?:final )?class (\\w+) \\{");
        Pattern fld = Pattern.compile("public static final int(?:\\[\\])? (\\w+)\\s*=");
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.getFileName().toString().equals("R.java"))::iterator) {
                String pkg = gen.relativize(p.getParent()).toString().replace('\\', '/');
                // Reset for each file, so field lines before the first class header are not
                // recorded.
                String type = null;
                for (String line : Files.readAllLines(p)) {
                    Matcher s2 = sub.matcher(line);
                    if (s2.find()) parent.put(pkg + "/R$" + s2.group(1), s2.group(2).replace('.', '/') + "/R$" + s2.group(3));
                    Matcher m = cls.matcher(line);
                    if (m.find()) type = m.group(1);
                    m = fld.matcher(line);
                    if (m.find() && type != null) declared.add(pkg + "/R$" + type + "." + m.group(1));
                }
            }
        }
        Set<String> missing = new TreeSet<>();
        // Count of .class files scanned, printed in the success line.
        int[] n = {0};
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
                n[0]++;
                try (InputStream in = Files.newInputStream(p)) {
                    for (String ref : rFieldRefs(new DataInputStream(in))) {
                        String owner = ref.substring(0, ref.lastIndexOf('.'));
                        // For com/app/R$string.title whose owner maps to com/lib/R$string, the
                        // fallback key is com/lib/R$string.title; only one level of parent is
                        // followed.
                        String viaParent = parent.containsKey(owner) ? parent.get(owner) + ref.substring(ref.lastIndexOf('.')) : ref;
                        // Each missing key is stored together with the reader's path, so one field
                        // read by two classes gives two entries.
                        if (!declared.contains(ref) && !declared.contains(viaParent)) missing.add(ref + "  (read by " + classes.relativize(p) + ")");
                    }
                }
            }
        }
        if (!missing.isEmpty()) {
            System.err.println("CheckRFields: " + missing.size() + " R field(s) read by library classes but not generated:");
            // Only the first 30 entries in sorted order are printed; the count above includes all
            // of them.
            missing.stream().limit(30).forEach(m -> System.err.println("  " + m));
            System.exit(1);
        }
        System.out.println("CheckRFields: every R field read by " + n[0] + " classes is generated");
    }

    /** Fieldref constants of a class file whose owner is an R class: "pkg/R$type.name". */
    static Set<String> rFieldRefs(DataInputStream in) throws IOException {
        Set<String> out = new TreeSet<>();
        // Input without the class-file magic number yields an empty set rather than an error.
        if (in.readInt() != 0xCAFEBABE) return out;
        // Skips the minor and major version.
        in.readUnsignedShort(); in.readUnsignedShort();
        // Pool entries run from index 1 to count-1; all arrays are indexed by entry number, and
        // slot 0 stays unused.
        int count = in.readUnsignedShort();
        String[] utf = new String[count];
        int[] className = new int[count], refClass = new int[count], refNat = new int[count], natName = new int[count];
        boolean[] isField = new boolean[count];
        // Entries may refer to later entries, so this pass only records indices; they are resolved
        // in the second loop.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                // A Utf8 entry is a two-byte length followed by modified UTF-8, which is exactly
                // the format readUTF reads.
                case 1: utf[i] = in.readUTF(); break;
                case 7: className[i] = in.readUnsignedShort(); break;
                // Fieldref shares its layout (class index, then name-and-type index) with
                // Methodref and InterfaceMethodref; only fieldrefs are flagged.
                case 9: isField[i] = true; // fall through
                case 10: case 11: refClass[i] = in.readUnsignedShort(); refNat[i] = in.readUnsignedShort(); break;
                case 12: natName[i] = in.readUnsignedShort(); in.readUnsignedShort(); break;
                case 3: case 4: case 17: case 18: in.readInt(); break;
                // Long and Double entries take two pool slots, so the index skips the next one.
                case 5: case 6: in.readLong(); i++; break;
                case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
                case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                // With an unknown tag the entry's length is unknown, so the rest of the pool
                // cannot be read.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        for (int i = 1; i < count; i++) {
            if (!isField[i]) continue;
            // Resolves Fieldref, then Class entry, then Utf8 name, giving for example
            // "com/foo/R$id"; the result is null when an index does not lead to a Utf8 entry.
            String owner = utf[className[refClass[i]]];
            // The owner needs a slash before R and a single \w+ segment after $, so an R class in
            // the default package or a deeper nested class does not match.
            if (owner != null && owner.matches(".*/R\\$\\w+")) out.add(owner + "." + utf[natName[refNat[i]]]);
        }
        return out;
    }
}
