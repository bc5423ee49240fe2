// Build step run by the pom (exec-maven-plugin, generate-sources): unpacks the AAR dependencies, puts
// their classes on the class path, links the resources with Debian's aapt and writes the R classes.
// Usage: java PrepareAndroid.java <basedir> <framework-res.apk> <targetSdk> <minSdk>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class PrepareAndroid {
    /**
     * Set once at the start of main; every output of the step goes under target, which is the
     * basedir's target folder.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String frameworkRes = args[1];
        Path unpacked = target.resolve("aar-unpacked");
        // Removed first, so an AAR dropped from the build leaves no stale unpacked files or
        // rewritten resources behind.
        deleteTree(unpacked);
        Path rewritten = target.resolve("aar-res");
        deleteTree(rewritten);
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libSymbols = new LinkedHashMap<>();
        // Compile AARs are handled before test AARs; test AARs only add classes, because of the
        // scope check below.
        for (String scope : new String[] {"compile", "test"}) {
            Path dir = target.resolve("aar").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            // Classes are extracted straight into the compile or test output folder, so later
            // compilation sees them without a jar on the class path.
            Path classesOut = target.resolve(scope.equals("compile") ? "classes" : "test-classes");
            List<Path> aars = new ArrayList<>();
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) { ds.forEach(aars::add); }
            // Sorting fixes the order of the -S folders and of overwrites when two AARs hold the
            // same class path, so every run gives the same result.
            Collections.sort(aars);
            for (Path aar : aars) {
                // For example, "foo-1.2.aar" gives "foo-1.2", the name of its unpack and rewrite
                // folders.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = unpacked.resolve(name);
                unzip(aar, out, null);
                if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), classesOut, ".class");
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                        for (Path jar : ds) unzip(jar, classesOut, ".class");
                    }
                }
                if (!scope.equals("compile")) continue;
                Path res = out.resolve("res");
                // A res folder holding only empty subfolders is skipped, so it adds no -S folder
                // and no forward ids.
                if (Files.isDirectory(res) && hasFiles(res)) {
                    Path copy = rewritten.resolve(name);
                    rewriteRes(res, copy);
                    libRes.add(copy);
                }
                Path rtxt = out.resolve("R.txt");
                String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                // The key is the manifest package, so a later AAR with the same package replaces
                // the earlier R.txt while keeping its place in the map; a missing or empty R.txt
                // gives that library no R class.
                if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) libSymbols.put(pkg, rtxt);
            }
        }
        Path gen = target.resolve("generated-sources").resolve("aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path android = target.resolve("android");
        Files.createDirectories(android);
        // ids.xml sits in its own values folder, and that folder's parent is the -S root passed
        // last.
        Path ids = rewritten.resolve("ids-first").resolve("values");
        Files.createDirectories(ids);
        writeForwardIds(libRes, ids.resolve("ids.xml"));

        // aapt takes the first match among several -S folders, left to right, so the app's own res
        // wins over libraries, and libraries win over the forward ids. --auto-add-overlay lets the
        // later folders add resources the app does not define. Note that args[3] is the min SDK
        // and args[2] the target SDK.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", args[3], "--target-sdk-version", args[2],
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-S"); cmd.add(ids.getParent().toString());
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to the build log; any nonzero exit stops the step before
        // an R class is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> linked = new HashMap<>();
        // A line such as "int id title 0x7f0b0001" splits into type, class, name and value. The
        // limit of 4 keeps a styleable's spaced value in one part, and the key becomes "id title".
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) linked.put(parts[1] + " " + parts[2], line);
        }
        for (Map.Entry<String, Path> e : libSymbols.entrySet()) writeLibraryR(e.getKey(), e.getValue(), linked, gen);
    }

    /**
     * Writes R.java for a library package, keeping only the symbols that the app's linked R.txt
     * also holds; the library's own values are discarded. The TreeMap sorts the inner classes by
     * name.
     */
    static void writeLibraryR(String pkg, Path rtxt, Map<String, String> linked, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            String have = linked.get(parts[1] + " " + parts[2]);
            if (have == null) continue;
            String[] h = have.split(" ", 4);
            // The value is taken from the linked table, so library code reads the same ids that
            // the packaged resources received.
            String value = h[3];
            // The value is rewrapped as one brace pair with single spaces inside. For example, "{
            // 0x7f010001, 0x7f010002 }" keeps its numbers, and "{}" becomes "{  }".
            if (h[0].equals("int[]")) value = "{ " + value.replaceAll("[{}]", "").trim() + " }";
            // The Java type comes from the linked line, so an int[] styleable stays an array even
            // if the library listed it differently.
            types.computeIfAbsent(parts[1], k -> new StringBuilder())
                    .append("        public static final ").append(h[0]).append(' ').append(h[2]).append(" = ")
                    .append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        src.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        if (Files.exists(out)) return; // the app's own R, written by aapt, stays
        Files.createDirectories(out.getParent());
        Files.write(out, src.toString().getBytes("UTF-8"));
    }

    /** aapt1 does not know some aapt2-era forms: rewrites a copy of a library's res folder. */
    static void rewriteRes(Path res, Path copy) throws IOException {
        // Files.walk lists a folder before its contents, so each destination folder exists before
        // files are written into it.
        Files.walk(res).forEach(src -> {
            try {
                Path dst = copy.resolve(res.relativize(src).toString());
                if (Files.isDirectory(src)) { Files.createDirectories(dst); return; }
                if (src.toString().endsWith(".xml")) {
                    String text = new String(Files.readAllBytes(src), "UTF-8");
                    // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // A format is removed only from attr entries that name an android: attribute,
                    // whether it comes after or before the name. For example, <attr
                    // name="android:textColor" format="color"/> becomes <attr
                    // name="android:textColor"/>.
                    text = text.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]+\"", "$1")
                            .replaceAll("<attr format=\"[^\"]+\" (name=\"android:[^\"]+\")", "<attr $1");
                    Files.write(dst, text.getBytes("UTF-8"));
                } else {
                    // Non-XML files such as images are copied byte for byte.
                    Files.copy(src, dst, StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    /** Declares every id that the libraries name, so a reference ahead of its "@+id" links. */
    static void writeForwardIds(List<Path> resDirs, Path out) throws IOException {
        Set<String> names = new TreeSet<>();
        // The pattern matches both "@id/x" and "@+id/x". The TreeSet removes duplicates and sorts
        // the names, so "@+id/title" in one file and "@id/title" in another give a single item.
        // With no library res, the file holds an empty resources element.
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_]+)");
        for (Path res : resDirs) {
            try (java.util.stream.Stream<Path> files = Files.walk(res)) {
                for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                    Matcher m = idRef.matcher(new String(Files.readAllBytes(f), "UTF-8"));
                    while (m.find()) names.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String n : names) sb.append("    <item type=\"id\" name=\"").append(n).append("\"/>\n");
        Files.write(out, sb.append("</resources>\n").toString().getBytes("UTF-8"));
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The first package="..." found anywhere in the manifest text wins; a missing file or no
        // match gives null, and then the library gets no R class.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
        return m.find() ? m.group(1) : null;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path out, String onlySuffix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                // A null suffix extracts every file, as for the AAR itself. With a suffix, only
                // matching names outside META-INF are kept, so class files under META-INF are
                // skipped.
                if (onlySuffix != null && !e.getName().endsWith(onlySuffix)) continue;
                if (onlySuffix != null && e.getName().startsWith("META-INF/")) continue;
                Path dst = out.resolve(e.getName()).normalize();
                // An entry whose normalized path lands outside the output folder, for example
                // through "..", is skipped.
                if (!dst.startsWith(out)) continue;
                Files.createDirectories(dst.getParent());
                // REPLACE_EXISTING lets a later archive overwrite the same path written by an
                // earlier one.
                Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every path after its children, so files and subfolders are
            // deleted before the folder that holds them.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
