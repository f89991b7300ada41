/*
 * Joins a root text with an ordered list of parts: toString starts from the head's text and
 * appends each part's text in Vector order, so with no parts it returns the head text alone.
 */
package unnamed;

import java.io.Serializable;
import java.util.Vector;

public final class ChainedText implements Serializable, Cloneable
{
    public final TextRoot head;
    public final Vector parts;

    public ChainedText(TextRoot root)
    {
        head = root;
        parts = new Vector();
    }

    @Override
    public final String toString()
    {
        String text = head.text();

        for (int index = 0; index < parts.size(); index++)
        {
            TextPart part = (TextPart)parts.elementAt(index);
            text = text.concat(part.text());
        }

        return text;
    }
}
