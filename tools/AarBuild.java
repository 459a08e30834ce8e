// Build tooling (not part of the app): jetifies the AARs that still use the support library, unpacks every AAR
// that maven-dependency-plugin copied into target/aars, runs Debian's aapt over the app's and the AARs' res/ to make
// R and the resources apk, puts the AARs' classes into target/classes and points Robolectric at the resources apk.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Each sorted AAR in target/aars is taken in turn: a listed one is first rewritten by a jetifier
 * that is shared across the loop, then unpacked, and its jars are merged into the shared classes
 * directory. Each AAR that has res also adds a -S option and its manifest package to two lists. A
 * single aapt run is then built from those lists. Only after aapt succeeds is the Robolectric
 * config written.
 */
public class AarBuild {
    /**
     * Matched by exact file name; the jetified copy under aars-jetified replaces the original for
     * the rest of that loop pass.
     */
    static final Set<String> JETIFY = Set.of("rxlifecycle-components.aar", "rxlifecycle-android.aar", "grantor.aar",
            "refresh-layout-kernel.aar", "refresh-header-classics.aar", "refresh-footer-classics.aar",
            "refresh-drawable-paint.aar", "refresh-classics.aar");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path aars = target.resolve("aars"), unpacked = target.resolve("aar-unpacked"), classes = target.resolve("classes");
        Files.createDirectories(classes);
        // Created lazily on the first listed AAR, so builds without one never load the jetifier
        // config.
        Processor jetifier = null;
        List<String> packages = new ArrayList<>();
        // aapt gives earlier -S directories precedence, so the app's own res overrides same-named
        // AAR resources.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", target.resolve("generated-sources/r").toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // target/aars must exist, since listFiles yields null otherwise; sorting fixes the order
        // of -S and package entries, e.g. grantor.aar before refresh-classics.aar.
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        Arrays.sort(files);
        for (File aar : files) {
            if (JETIFY.contains(aar.getName())) {
                if (jetifier == null)
                    jetifier = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, false, null);
                File out = target.resolve("aars-jetified").resolve(aar.getName()).toFile();
                out.getParentFile().mkdirs();
                jetifier.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
                aar = out;
            }
            // E.g. refresh-classics.aar unpacks into aar-unpacked/refresh-classics.
            Path dir = unpacked.resolve(aar.getName().replace(".aar", ""));
            unzip(aar.toPath(), dir);
            // All jars share one classes directory, so a later AAR's entry overwrites an earlier
            // one with the same path.
            for (File jar : jars(dir)) unzip(jar.toPath(), classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // Edits only the unpacked copy, never the AAR itself.
                fixIds(res);
                command.add("-S");
                command.add(res.toString());
            }
            // Takes the first package attribute; it is kept only when res exists, so AARs without
            // resources get no R class.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(
                    Files.readString(dir.resolve("AndroidManifest.xml"), StandardCharsets.UTF_8));
            if (m.find() && Files.isDirectory(res)) packages.add(m.group(1));
        }
        Files.createDirectories(target.resolve("generated-sources/r"));
        Path apk = target.resolve("resources.ap_");
        // Packages are joined with colons, e.g. a.b and c.d give "a.b:c.d", so aapt emits an R
        // class for each.
        command.addAll(List.of("--extra-packages", String.join(":", packages), "-I", FRAMEWORK, "-F", apk.toString()));
        Process p = new ProcessBuilder(command).inheritIO().start();
        // A nonzero exit aborts before the config is written; inheritIO puts aapt's output in the
        // build log.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The path is stored absolute, so Robolectric finds the apk whatever the working
        // directory.
        Files.writeString(config, "android_resource_apk=" + apk.toAbsolutePath() + "\n");
    }

    static List<File> jars(Path dir) {
        List<File> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar").toFile());
        // A missing libs directory gives null and adds nothing; classes.jar always comes first.
        File[] libs = dir.resolve("libs").toFile().listFiles((d, n) -> n.endsWith(".jar"));
        if (libs != null) jars.addAll(Arrays.asList(libs));
        return jars;
    }

    /** aapt v1 rejects {@code <id name="x"/>} in values files. */
    static void fixIds(Path res) throws IOException {
        // Matches e.g. values and values-v21.
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res, "values*")) {
            for (Path d : dirs)
                try (DirectoryStream<Path> xmls = Files.newDirectoryStream(d, "*.xml")) {
                    for (Path x : xmls) {
                        String s = Files.readString(x, StandardCharsets.UTF_8);
                        String t = s.replace("<id name=", "<item type=\"id\" name=");
                        // Unchanged files are not rewritten.
                        if (!s.equals(t)) Files.writeString(x, t, StandardCharsets.UTF_8);
                    }
                }
        }
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // Directories are made on demand below; signature files and module-info.class are
                // kept out of the merged output.
                if (e.isDirectory() || name.startsWith("META-INF/") && (name.endsWith(".SF") || name.endsWith(".RSA")
                        || name.endsWith(".DSA")) || name.endsWith("module-info.class")) continue;
                Path out = into.resolve(name).normalize();
                // Entries such as ../x that normalize outside the target are skipped.
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
