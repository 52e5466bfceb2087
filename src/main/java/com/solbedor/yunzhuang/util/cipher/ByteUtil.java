package com.solbedor.yunzhuang.util.cipher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ByteUtil {

    /**
     * Object to byte[]
     *
     * @param object object to transfer
     * @return byte[]
     * @throws Exception
     */
    public static byte[] serialize(final Object object) throws Exception {
        // Stays null until the constructor succeeds, so the finally block only closes a stream
        // that was opened.
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            return baos.toByteArray();
        } finally {
            if (oos != null) {
                oos.close();
            }
        }
    }

    /**
     * byte[] to Object
     *
     * @param bytes byte[] to transfer
     * @return Object
     * @throws Exception
     */
    public static Object deserialize(final byte[] bytes) throws Exception {
        // The constructor reads the stream header, so empty or malformed bytes throw here and
        // leave ois null; null bytes throw earlier.
        ObjectInputStream ois = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bais);

            return ois.readObject();
        } finally {
            if (ois != null) {
                ois.close();
            }
        }
    }
}
