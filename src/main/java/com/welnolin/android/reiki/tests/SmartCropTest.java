/*
 * Reads a raw NV21 frame from "essai.nv21" in the working directory and wraps it as a 1280x720
 * Image with no rotation. It then runs the frame through SmartCrop edge detection with RATIO_ID,
 * verifies the image against itself, and prints each result and the image's metadata. Every
 * checked exception is printed rather than passed on.
 */
package com.welnolin.android.reiki.tests;

import com.welnolin.android.etrace.utils.exceptions.ExpirationException;
import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.SmartCrop;
import com.welnolin.android.reiki.utils.EdgeResult;
import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.reiki.utils.RatioSetEnum;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SmartCropTest {

  public static void main(String[] args) {
    try {
      SmartCrop smartCrop = new SmartCrop();
      FileInputStream fis = new FileInputStream("essai.nv21");
      // The buffer is sized from available() before reading. The width and height given below must
      // match the byte count: NV21 at 1280x720 takes 1280*720*3/2 = 1382400 bytes.
      byte b[] = new byte[fis.available()];
      fis.read(b, 0, fis.available());
      fis.close();

      //test a nv21
      Image image = new Image(b, 1280, 720, Image.ImageFormat.NV21, Image.ImageOrientation.ORIENTATION_0);

      EdgeResult result;
      // computeEdges can throw ExpirationException or NativeException, which are caught below.
      result = smartCrop.computeEdges(image, RatioSetEnum.RATIO_ID);

      System.out.println("Result : "+result.getResult());          

    
      //Verify Image
      System.out.println("Result : "+smartCrop.verifyImage(image, image).getStatus());

      //test metadata
      System.out.println("Metadata : \n"+image.getMetadata());

    } catch (ExpirationException e) {
      e.printStackTrace();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (NativeException e) {
      e.printStackTrace();
    }

  }
}
