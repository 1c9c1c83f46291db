import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Build step (tools/resources.sh): rewrites the support-library references of the AARs that Maven
 * copied to their AndroidX names with Jetifier, as the Android build does, each AAR into
 * jetified/ beside it.
 */
public class Jetify {
    public static void main(String[] args) {
        File dir = new File(args[0]);
        new File(dir, "jetified").mkdirs();
        Set<FileMapping> mappings = new HashSet<>();
        for (File aar : dir.listFiles((d, name) -> name.endsWith(".aar"))) {
            mappings.add(new FileMapping(aar, new File(dir, "jetified/" + aar.getName())));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        processor.transform(mappings, true);
    }
}
