// Build step: moves the anim resource type from type number 2 to 1 in the resource table that
// aapt wrote, so the row animation has the id the code loads (0x7f01002d). Debian's aapt keeps
// type 1 for attr (see res/values/public.xml). Usage: java tools/AnimTypeId.java resources.ap_
import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class AnimTypeId {
    public static void main(String[] args) throws IOException {
        Path apk = Paths.get(args[0]);
        Map<String, byte[]> files = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) files.put(e.getName(), in.readAllBytes());
        }
        ByteBuffer b = ByteBuffer.wrap(files.get("resources.arsc")).order(ByteOrder.LITTLE_ENDIAN);
        int pos = b.getShort(2);
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, headerSize = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) patchPackage(b, pos, headerSize, size);
            pos += size;
        }
        Path tmp = Paths.get(args[0] + ".tmp");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                ZipEntry e = new ZipEntry(f.getKey());
                if (f.getKey().equals("resources.arsc") || f.getKey().endsWith(".png")) {
                    CRC32 crc = new CRC32();
                    crc.update(f.getValue());
                    e.setMethod(ZipEntry.STORED);
                    e.setSize(f.getValue().length);
                    e.setCrc(crc.getValue());
                }
                out.putNextEntry(e);
                out.write(f.getValue());
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void patchPackage(ByteBuffer b, int start, int headerSize, int size) {
        // Type names: the pool's string n names type n+1, so swap the names of types 1 and 2.
        int pool = start + b.getInt(start + 8 + 4 + 256);
        int offsets = pool + (b.getShort(pool + 2) & 0xffff);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 4));
        b.putInt(offsets + 4, first);
        for (int pos = start + headerSize; pos < start + size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if ((type == 0x0201 || type == 0x0202) && b.get(pos + 8) == 2) {
                b.put(pos + 8, (byte) 1);
            } else if ((type == 0x0201 || type == 0x0202) && b.get(pos + 8) == 1) {
                throw new IllegalStateException("type 1 is taken");
            }
        }
    }
}
