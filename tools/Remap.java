/*
 * Walks every file ending in .class under the input tree, passes its bytes through ASM with a
 * remapper that swaps each matching name prefix, and writes the rewritten class to the same
 * relative path under the output tree. Other files are not copied.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/** Rewrites support-library class names to AndroidX: java -cp asm.jar:asm-commons.jar tools/Remap.java IN OUT */
public class Remap {

  /**
   * Prefix pairs are tried in order and the first match wins. The RecyclerView prefix has no
   * trailing slash, so nested names match too: android/support/v7/widget/RecyclerView$Adapter
   * becomes androidx/recyclerview/widget/RecyclerView$Adapter.
   */
  private static final String[][] NAMES = {
      {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
      {"android/support/annotation/", "androidx/annotation/"},
  };

  public static void main(String[] args) throws IOException {
    Path in = Paths.get(args[0]);
    Path out = Paths.get(args[1]);
    Remapper remapper = new Remapper(Opcodes.ASM9) {
      @Override
      public String map(String name) {
        for (String[] pair : NAMES) {
          if (name.startsWith(pair[0])) {
            return pair[1] + name.substring(pair[0].length());
          }
        }
        return name;
      }
    };
    try (Stream<Path> walk = Files.walk(in)) {
      for (Path file : (Iterable<Path>) walk.filter(p -> p.toString().endsWith(".class"))::iterator) {
        // With flags 0, ASM keeps the existing max stack and frames rather than recomputing them,
        // which is sound because only names change.
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
        Path target = out.resolve(in.relativize(file));
        Files.createDirectories(target.getParent());
        Files.write(target, writer.toByteArray());
      }
    }
  }
}
