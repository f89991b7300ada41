/*
 * Base for value classes whose equality is decided by reflection. equals walks the fields declared
 * on the concrete class and compares them in pairs: primitives by value, and references first by
 * identity, then by null checks, then by equals. Fields named stringRepresentation or indentation
 * are ignored, and toString defers to describe.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class ReflectiveValueEquals extends BaseValue {

    @Override
    public boolean equals(final Object obj) {
        // Only objects of exactly the same runtime class can be equal, so an instance of a
        // subclass never equals an instance of its parent.
        if (obj == null || !this.getClass().equals(obj.getClass())) {
            return false;
        }
        // getDeclaredFields returns only the fields declared on the class itself, so inherited
        // fields are not compared; since both classes are the same, the two arrays line up index
        // by index.
        final Field[] fields = this.getClass().getDeclaredFields();
        final Field[] otherFields = obj.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; ++i) {
            final Field field = fields[i];
            final Field objfield = otherFields[i];
            // Fields whose modifiers are exactly "private" are skipped
            if (field.getModifiers() != 2) {
                final Class type = field.getType();
                final String name = field.getName();
                if (name.compareTo("stringRepresentation") == 0 || name.compareTo("indentation") == 0) {
                    continue;
                }
                try {
                    // A subclass's fields are read from outside it, so they are made accessible.
                    field.setAccessible(true);
                    objfield.setAccessible(true);
                    // Primitives are matched by type name and compared with !=, so a double or
                    // float NaN never equals itself, while 0.0 and -0.0 count as equal.
                    if (type.isPrimitive()) {
                        final String typeName = type.toString();
                        if (typeName.compareTo("int") == 0) {
                            if (field.getInt(this) != objfield.getInt(obj)) {
                                return false;
                            }
                        } else if (typeName.compareTo("byte") == 0) {
                            if (field.getByte(this) != objfield.getByte(obj)) {
                                return false;
                            }
                        } else if (typeName.compareTo("short") == 0) {
                            if (field.getShort(this) != objfield.getShort(obj)) {
                                return false;
                            }
                        } else if (typeName.compareTo("char") == 0) {
                            if (field.getChar(this) != objfield.getChar(obj)) {
                                return false;
                            }
                        } else if (typeName.compareTo("long") == 0) {
                            if (field.getLong(this) != objfield.getLong(obj)) {
                                return false;
                            }
                        } else if (typeName.compareTo("boolean") == 0) {
                            if (field.getBoolean(this) != objfield.getBoolean(obj)) {
                                return false;
                            }
                        } else if (typeName.compareTo("double") == 0) {
                            if (field.getDouble(this) != objfield.getDouble(obj)) {
                                return false;
                            }
                        } else if (typeName.compareTo("float") == 0) {
                            if (field.getFloat(this) != objfield.getFloat(obj)) {
                                return false;
                            }
                        }
                    } else if (objfield.get(obj) != field.get(this)) {
                        // Reached only when the two references differ; identical references,
                        // including two nulls, skip these checks.
                        if (field.get(this) == null && objfield.get(obj) != null) {
                            return false;
                        }
                        if (objfield.get(obj) == null && field.get(obj) != null) {
                            return false;
                        }
                        // The remaining case is decided by the field value's own equals.
                        if (!field.get(this).equals(objfield.get(obj))) {
                            return false;
                        }
                    }
                } catch (IllegalAccessException ex) {
                    // An access failure is handed to SupportRow.wrap, and this path never returns
                    // a result.
                    SupportRow.wrap(ex);
                    throw null;
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // The text form is whatever describe returns.
        return this.describe();
    }
}
