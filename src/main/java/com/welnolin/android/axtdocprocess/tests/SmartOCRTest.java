/*
 * Desktop check of the OCR pipeline: main opens a 1280x1280 Swing window holding this canvas, and
 * every repaint reruns the whole pipeline. paint loads a raw image file into an Image described as
 * 1280x720 RGBA, initializes SmartOCR from a resource directory, calls computeOCR, prints the
 * resulting Document's fields, then converts the face image's bytes to ARGB pixels and draws them.
 * Errors from file reading or native code are only printed, so nothing is drawn when one occurs.
 */
package com.welnolin.android.axtdocprocess.tests;

import com.welnolin.android.axtdocprocess.Document;
import com.welnolin.android.axtdocprocess.SmartOCR;
import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.utils.Image;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JFrame;

public class SmartOCRTest extends Canvas{
    public static void main(String[] args) {
        JFrame win = new JFrame();
        win.setSize(1280, 1280);
        win.add(new SmartOCRTest());
        win.setVisible(true);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        try {
            final FileInputStream f = new FileInputStream("/tmp/pwetpwet.bmp");
            // available() on a local file stream gives the bytes remaining, so the buffer covers
            // the rest of the file and is filled with a single read.
            byte[] buffer = new byte[f.available()];
            f.read(buffer, 0, f.available());
            f.close();
            final Image img = new Image(buffer, 1280, 720, Image.ImageFormat.RGBA, Image.ImageOrientation.ORIENTATION_0);

            final SmartOCR smartocr = new SmartOCR();
            smartocr.initialize("/usr/local/share/axtdocprocess/ressources/");

            Document doc = smartocr.computeOCR(img, true);

            System.out.println(doc);

            Image faceImage = doc.getFaceImage();

            BufferedImage toDraw = new BufferedImage(faceImage.getWidth(), faceImage.getHeight(), BufferedImage.TYPE_INT_ARGB);

            int[] ttt = new int[faceImage.getImageData().length];

            System.out.println("Length : " + faceImage.getImageData().length);

            for (int x = 0; x < faceImage.getImageData().length / 4; x++) {
                // Each 4-byte pixel becomes opaque ARGB with red from byte 3, green from byte 1
                // and blue from byte 2, while byte 0 is ignored; example: bytes {9, 20, 30, 40}
                // give 0xFF28141E.
                ttt[x] = (0xff << 24)| ( (int) (faceImage.getImageData()[4 * x + 3] & 0xff) << 16 ) | ((faceImage.getImageData()[4 * x + 1] & 0xff) << 8) | (faceImage.getImageData()[4 * x + 2] & 0xff);
            }

            // setRGB reads width*height entries row by row with scan size width, so the face image
            // must hold at least 4*width*height bytes.
            toDraw.setRGB(0, 0, faceImage.getWidth(), faceImage.getHeight(),ttt, 0, faceImage.getWidth());

            g.drawImage(toDraw, 0, 0,this );
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NativeException e) {
            e.printStackTrace();
        }
    }
}
