/*
 * Appends serialized objects to one file so that a single ObjectInputStream can later read them
 * all back as one stream. newInstance writes the normal stream header only when the file is empty.
 * For a non-empty file it returns a MyOutputStream, whose header hook writes nothing but a reset,
 * so the new records continue the existing stream.
 */
package com.dorsarex.sevendoor.utilpakage.custom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class MyOutputStream extends ObjectOutputStream {

    public MyOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    /**
     * 不写入流头，只做reset，用于追加写入
     *
     * @throws IOException
     */
    @Override
    protected void writeStreamHeader() throws IOException {
        // Calls reset in place of writing the header, so no second magic header lands in the
        // middle of the file.
        super.reset();
    }

    /**
     * 返回MyOutputStream的实例 进行扩充objectInputStream以后的问题（即追加写入到objectinput中相当于在原来的list中继续添加）
     *
     * @param lfile
     * @return 返回ObjectOutputStream哥MyObjectOutPutStream
     * @throws IOException
     */
    public static ObjectOutputStream newInstance(String lfile)
            throws IOException {

        ObjectOutputStream mInputStream = null;
        // A missing file also reports length 0, so it too gets a plain stream with a header; both
        // branches open the file in append mode.
        if (new File(lfile).length() == 0) {
            mInputStream = new ObjectOutputStream(new FileOutputStream(new File(
                    lfile), true));

        } else {
            mInputStream = new MyOutputStream(new FileOutputStream(new File(
                    lfile), true));

        }
        return mInputStream;
    }

}
