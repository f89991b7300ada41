/*
 * Models a picture frame tagged "APIC" that carries a MIME type, a description, a numeric picture
 * type and raw image bytes. Equality and hashing cover all four fields and compare the image by
 * content. writeTo passes only the picture type and the bytes to the writer, and toString shows
 * only the MIME type and the description.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class AttachedPictureFrame extends Frame
{
    public final String description;
    public final String mimeType;
    public final int pictureType;
    public final byte[] imageData;

    public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] imageData)
    {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.imageData = imageData;
    }

    @Override
    public final void writeTo(FrameWriter writer)
    {
        writer.putPicture(pictureType, imageData);
    }

    @Override
    public final boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        else if (object != null)
        {
            Class otherClass = object.getClass();
            Class ownClass = AttachedPictureFrame.class;

            if (ownClass == otherClass)
            {
                AttachedPictureFrame other = (AttachedPictureFrame)object;

                // Description goes through Objects.equals, so two null descriptions match, while
                // mimeType uses its own equals; Arrays.equals makes two frames with distinct
                // arrays but identical bytes equal.
                if (pictureType != other.pictureType || !mimeType.equals(other.mimeType) || !Objects.equals(description, other.description) || !Arrays.equals(imageData, other.imageData))
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // For pictureType 3 the first argument is (3 + 527) * 31 = 16430, which
        // HashCombiner.combine mixes with the MIME type.
        int hash = HashCombiner.combine((pictureType + 527) * 31, 31, mimeType);
        int descriptionHash;

        if (description != null)
        {
            descriptionHash = description.hashCode();
        }
        else
        {
            descriptionHash = 0;
        }

        // A null description adds 0, which fits equals, where two null descriptions count as
        // equal.
        hash = (hash + descriptionHash) * 31;
        // Content hash of the bytes, consistent with the Arrays.equals check in equals.
        return Arrays.hashCode(imageData) + hash;
    }

    @Override
    public final String toString()
    {
        String type = mimeType;
        String text = description;
        StringBuilder builder = new StringBuilder(id);
        builder.append(": mimeType=");
        builder.append(type);
        builder.append(", description=");
        builder.append(text);
        return builder.toString();
    }
}
