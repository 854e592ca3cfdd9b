/*
 * Turns beacon fields, set directly on the public members, into byte arrays in a tagged binary
 * format. toBeaconChunks first checks that the fields needed by the chosen type are set. For IMAGE
 * and JSON it estimates the header size, and when a positive maxSize would be exceeded it splits
 * the payload into chunks that share one random beacon ID and carry a 1-based sequence number and
 * a total. SELF_MONITORING beacons are serialized once and rejected rather than split.
 * serializeBeacon reads the fields at call time, so set them all before calling toBeaconChunks.
 */
package com.dynatrace.protocols.mobile.sessionreplay.tags;

import com.dynatrace.protocols.mobile.sessionreplay.BeaconDataType;
import com.dynatrace.protocols.mobile.sessionreplay.exceptions.CannotSplitSelfMonitoringBeaconsException;
import com.dynatrace.protocols.mobile.sessionreplay.exceptions.InvalidSerializationDataException;
import com.dynatrace.protocols.mobile.sessionreplay.exceptions.InvalidTypeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class TaggedBeaconBuilder {
    public String visitor;
    public String visit;
    /**
     * Largest allowed size in bytes of one serialized beacon. Zero or a negative value, including
     * the default -1, turns off splitting and the size check.
     */
    public int maxSize = -1;
    public Long startTime;
    public Long endTime;
    public String jsonData = null;
    public String imageId = null;
    public byte[] imageData = null;
    /**
     * Written only for JSON beacons, as a two-byte value after the DATA_VERSION tag.
     */
    public short dataVersion = 0;
    public BeaconDataType type;
    public String selfMonitoringData = null;

    /**
     * Writes the two-byte tag code, then the value length as a four-byte big-endian int
     * (ByteBuffer's default order), then the raw bytes, so a 3-byte value takes 2+4+3=9 bytes.
     */
    public static void writeTaggedBytes(ByteArrayOutputStream bs, Tags tag, byte[] val) throws IOException {
        writeTag(bs, tag);
        bs.write(ByteBuffer.allocate(Integer.BYTES).putInt(val.length).array());
        bs.write(val);
    }

    public static void writeTag(ByteArrayOutputStream bs, Tags tag) throws IOException {
        bs.write(ByteBuffer.allocate(Short.BYTES).putShort(tag.tagCode).array());
    }

    public final List<byte[]> toBeaconChunks() throws InvalidSerializationDataException, CannotSplitSelfMonitoringBeaconsException, InvalidTypeException {
        if (type == null)
            throw new InvalidSerializationDataException("Please specify Beacon type");
        // IMAGE and JSON beacons need visitor, visit and both times, plus imageId and imageData
        // for IMAGE or jsonData for JSON; SELF_MONITORING needs only selfMonitoringData.
        if (((type == BeaconDataType.IMAGE || type == BeaconDataType.JSON) && (visitor == null
                || visit == null
                || endTime == null
                || startTime == null
                || (type == BeaconDataType.IMAGE && (imageId == null || imageData == null))
                || (type == BeaconDataType.JSON && jsonData == null))))
            throw new InvalidSerializationDataException("Wrong fields for " + this.type + " beacon type");
        else if (type == BeaconDataType.SELF_MONITORING && selfMonitoringData == null)
            throw new InvalidSerializationDataException("Wrong fields for selfmonitoring beacon type");

        byte[] realData;
        String beaconID;
        List<byte[]> packets = new ArrayList<>();
        switch (this.type) {

            case IMAGE:
            case JSON:
                byte[] visitorBytes, visitBytes;
                visitorBytes = this.visitor.getBytes();
                visitBytes = this.visit.getBytes();
                // String.getBytes() here and below uses the platform default charset, so sizes
                // count encoded bytes rather than characters.
                realData = type == BeaconDataType.IMAGE ? imageData : jsonData.getBytes();
                beaconID = UUID.randomUUID().toString();
                //Each tag takes Short.BYTES, variable-length values are preceded by their length as Integer.BYTES
                int currentSize = (visitorBytes.length + 16 /*protocol version, visitor and visit headers*/
                        + visitBytes.length + 44 /*visit store, type, start time, end time, sequence, total and beacon ID headers*/
                        + beaconID.length() + 10); /*data header and data version*/
                if (this.type == BeaconDataType.IMAGE)
                    currentSize = currentSize + imageId.getBytes().length + 6; //image ID header
                // Example: with maxSize 200, a header of 111 and 250 data bytes, leftSpace is 89,
                // division is ceil(250/89)=3, and the chunks cover bytes 0-89, 89-178 and 178-250.
                if (maxSize > 0 && realData.length + currentSize > maxSize) {
                    int leftSpace = maxSize - currentSize;
                    if (leftSpace <= 0)
                        throw new InvalidSerializationDataException("Max beacon size less or equal to headers size");
                    int startFrom = 0;
                    int endAt;
                    // Dividing at scale 0 with RoundingMode.UP gives the ceiling, so a partly
                    // filled last chunk still gets counted.
                    var division = new BigDecimal(realData.length).divide(new BigDecimal(leftSpace), RoundingMode.UP).intValue();
                    for (int i = 0; i < division; i++) {
                        endAt = startFrom + leftSpace;
                        packets.add(serializeBeacon(
                                Arrays.copyOfRange(
                                        realData,
                                        startFrom,
                                        endAt > realData.length ? realData.length : endAt
                                ),
                                beaconID,
                                i + 1,
                                division
                        ));
                        startFrom = endAt;
                    }
                } else {
                    packets.add(serializeBeacon(
                            realData,
                            beaconID,
                            -1,
                            -1
                    ));
                }
                break;
            case SELF_MONITORING:
                beaconID = UUID.randomUUID().toString();
                // The type here is SELF_MONITORING, so the selfMonitoringData bytes are chosen;
                // serializeBeacon writes that field itself in any case.
                var selfMonitoringBytes =
                        serializeBeacon(type == BeaconDataType.IMAGE ? imageData : type == BeaconDataType.JSON ? jsonData.getBytes() : selfMonitoringData.getBytes(),
                                beaconID,
                                -1,
                                -1);
                // A self-monitoring beacon cannot be chunked, so an oversized one raises an
                // exception instead of being returned.
                if (maxSize > 0 && selfMonitoringBytes.length > maxSize) {
                    throw new CannotSplitSelfMonitoringBeaconsException();
                }
                return Collections.singletonList(selfMonitoringBytes);
            // Reached only by an enum constant not handled above; the three current constants are
            // all handled.
            default:
                throw new InvalidTypeException("Type should be Valid");

        }
        return packets;
    }

    /*
        Serializes a single beacon, or one chunk of it, into the tagged binary format.
        Sequence number and total are only written when both are not -1.
     */
    public final byte[] serializeBeacon(byte[] data, String beaconId, Integer sequenceNumber, Integer totalSequenceElements) throws InvalidSerializationDataException {
        var byteArray = new ByteArrayOutputStream();

        try {

            //PROTOCOL
            writeTag(byteArray, Tags.PROTOCOL);
            // Protocol version 4, written as a two-byte value straight after the PROTOCOL tag.
            byteArray.write(ByteBuffer.allocate(Short.BYTES).putShort((short) 4).array());
            //VISITOR
            if (visitor != null) {
                byte[] inputBytes = visitor.getBytes();
                writeTaggedBytes(byteArray, Tags.VISITOR, inputBytes);
            }
            //VISIT
            if (visit != null) {
                byte[] inputBytes = visit.getBytes();
                writeTaggedBytes(byteArray, Tags.VISIT, inputBytes);
            }
            // The visit store tag, with a one-byte value of 2, is left out of self-monitoring
            // beacons.
            if (!BeaconDataType.SELF_MONITORING.equals(type)) {
                //VISIT STORE (VISIT_STORE_TWO)
                writeTag(byteArray, Tags.VISIT_STORE);
                byteArray.write(2);
            }
            //BEACON TYPE WRITTEN
            writeTag(byteArray, Tags.TYPE);
            // write(int) keeps only the low byte, so SELF_MONITORING's -100 is written as the
            // single byte 0x9C.
            byteArray.write(type.code);

            if (startTime != null) {
                //START TIME
                writeTag(byteArray, Tags.START_TIME);
                long inputLong = startTime;
                byteArray.write(ByteBuffer.allocate(Long.BYTES).putLong(inputLong).array());
            }
            if (endTime != null) {
                writeTag(byteArray, Tags.END_TIME);
                long inputLong = endTime;
                byteArray.write(ByteBuffer.allocate(Long.BYTES).putLong(inputLong).array());
            }
            // Both values are unboxed and compared with -1, and the two tags are written only when
            // both differ from -1.
            if (sequenceNumber != -1 && totalSequenceElements != -1) {
                //SEQUENCE NUMBER
                writeTag(byteArray, Tags.SEQUENCE_NUMBER);
                int inputInt = sequenceNumber;
                byteArray.write(ByteBuffer.allocate(Integer.BYTES).putInt(inputInt).array());
                //TOTAL ELEMENTS IN SEQUENCE
                writeTag(byteArray, Tags.TOTAL);
                inputInt = totalSequenceElements;
                byteArray.write(ByteBuffer.allocate(Integer.BYTES).putInt(inputInt).array());
            }
            //BEACON ID
            writeTaggedBytes(byteArray, Tags.BEACON_ID, beaconId.getBytes());
            if (type == BeaconDataType.IMAGE) {
                // Here imageId is optional, while toBeaconChunks rejects an IMAGE beacon without
                // it before this point.
                if (imageId != null) {
                    byte[] imageIdBytes = imageId.getBytes();
                    writeTaggedBytes(byteArray, Tags.IMAGE_ID, imageIdBytes);
                }
                writeTaggedBytes(byteArray, Tags.IMAGE, data);
            } else if (type == BeaconDataType.JSON) {
                writeTaggedBytes(byteArray, Tags.JSON, data);
            }

        } catch (IOException e) {
            throw new InvalidSerializationDataException("Impossible serialization. There was a problem trying to convert to bytes one of the fields");
        }

        // DATA_VERSION comes after the payload and is handled outside the first try, so a failure
        // here gets its own message.
        if (type == BeaconDataType.JSON) {
            try {
                writeTag(byteArray, Tags.DATA_VERSION);
                short inputShort = dataVersion;
                byteArray.write(ByteBuffer.allocate(Short.BYTES).putShort(inputShort).array());
            } catch (IOException e) {
                throw new InvalidSerializationDataException("Impossible serialization. There was a problem trying to convert to bytes data version");
            }
        }
        // The self-monitoring payload comes from the field rather than the data argument and goes
        // last, under its own tag.
        if (type == BeaconDataType.SELF_MONITORING) {
            try {
                byte selfMonitoringBytes[] = selfMonitoringData.getBytes();

                writeTaggedBytes(byteArray, Tags.FULL_SESSION_SELF_MONITORING, selfMonitoringBytes);
            } catch (IOException e) {

                throw new InvalidSerializationDataException("Impossible serialization. There was a problem trying to convert to bytes full session metrics");
            }
        }

        return byteArray.toByteArray();
    }

}
