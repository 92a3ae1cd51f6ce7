/*
 * Binds an XML response onto this object and its nested objects by reflection, matching each
 * element name to a declared field. parseSelf pulls events from the stream and passes start and
 * end tags to parseStartTag and parseEndTag, which share the xmlDoc stack. The root pushes this,
 * and a nested object or list element pushes a new instance; at its end tag that instance is
 * popped and either stored in the parent's field of the same name or appended to a parent list.
 * Primitive, String and array fields are filled at the start tag from element text, with castValue
 * converting the text. Elements with no matching field are skipped whole through noExistFieldName.
 */
package com.huawei.ott.tm.entity.r5.base;

import android.text.TextUtils;

import com.huawei.ott.tm.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BaseRespData implements ResponseEntity {
    private static final long serialVersionUID = 3354174144443722840L;
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * The top of the stack is the object whose fields the current element's children fill; while
     * inside the root, this sits at the bottom.
     */
    protected Stack<Object> xmlDoc = new Stack<Object>();

    /**
     * Non-empty while an unknown element is being skipped and holds that element's name; all tags
     * are ignored until an end tag with the same name clears it.
     */
    protected String noExistFieldName = "";


    /**
     * A null stream does nothing and does not call onParseCompleted. Any exception, including one
     * thrown by the tag handlers, is printed and stops the loop with result still false.
     */
    public void parseSelf(InputStream xmlStream) {
        boolean result = false;
        if (xmlStream != null) {
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(xmlStream, "UTF-8");
                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG: {
                            parseStartTag(xpp);
                            break;
                        }
                        case XmlPullParser.END_TAG: {
                            parseEndTag(xpp);
                            break;
                        }
                        default:
                            break;
                    }
                    // After a start-tag handler has read text with nextText or read an array, the
                    // parser already sits on that element's end tag. This call moves past it, so
                    // parseEndTag never sees that tag and nothing is popped for an element that
                    // pushed nothing.
                    eventType = xpp.next();
                }
                result = true;
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            onParseCompleted(result);
        }
    }


    @SuppressWarnings("unchecked")
    protected void parseStartTag(XmlPullParser xpp) throws Exception {
        Class type;
        if (xpp.getDepth() == 1) {
            xmlDoc.push(this);
        } else {
            String ele = xpp.getName();
            Class<List> c = List.class;
            Object obj = xmlDoc.peek();
            Field field;
            // A list parent keeps a prototype item at index 0, and that item's class decides how
            // each child element is read; the child's element name is not checked.
            if (c.isAssignableFrom(obj.getClass())) {
                if (((List) obj).get(0) instanceof String) {
                    // nextText leaves the parser on the end tag, so the item is added here.
                    ((List) obj).add(xpp.nextText());
                } else {
                    // The item class needs an accessible no-argument constructor; the new item is
                    // filled by the tags that follow and appended to the list at its end tag.
                    xmlDoc.push(((List) obj).get(0).getClass().newInstance());
                }
            } else {
                if (TextUtils.isEmpty(noExistFieldName)) {
                    try {
                        // getDeclaredField searches only the runtime class itself, not its
                        // superclasses, so a field declared in a parent class is treated as
                        // unknown.
                        field = obj.getClass().getDeclaredField(ele);
                    } catch (NoSuchFieldException e) {
                        Logger.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj);
                        noExistFieldName = ele;
                        return;
                    }
                    final Field p = field;
                    java.security.AccessController.doPrivileged(new PrivilegedAction<Void>() {
                        public Void run() {
                            p.setAccessible(true);
                            return null;
                        }
                    });
                    if (field.getType().isPrimitive() || field.getType() == String.class) {
                        type = field.getType();
                        // Reads the element text and sets it directly, without a push, so the main
                        // loop steps over the matching end tag.
                        field.set(obj, castValue(type, xpp.nextText()));
                    } else {
                        if (List.class.isAssignableFrom(field.getType())) {
                            // The field must be declared with a concrete type argument, such as
                            // List<Channel>. A raw List fails this cast, and the exception ends
                            // the whole parse.
                            Type[] tt = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
                            List ls = new ArrayList();
                            ls.add((((Class) tt[0]).newInstance()));
                            xmlDoc.push(ls);
                        } else if (field.getType().isArray()) {
                            ArrayList<String> ls = new ArrayList<String>();
                            int eventType = xpp.next();
                            while (!ele.equals(xpp.getName())) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    ls.add(xpp.nextText());
                                }
                                eventType = xpp.next();
                            }
                            String[] temp = new String[ls.size()];
                            field.set(obj, ls.toArray(temp));
                        } else {
                            // Any other type is pushed as a new instance built by its no-argument
                            // constructor; its children fill it, and it is assigned at its end
                            // tag.
                            xmlDoc.push(field.getType().newInstance());
                        }
                    }
                }
            }
        }
    }


    @SuppressWarnings("unchecked")
    protected void parseEndTag(XmlPullParser xpp) throws Exception {
        Object child;
        Object obj;
        Field field;
        if (xpp.getDepth() == 1) {
            xmlDoc.pop();
        } else {
            String ele = xpp.getName();
            // Only the end tag of the skipped element ends the skip; end tags inside it are
            // ignored and pop nothing.
            if (!TextUtils.isEmpty(noExistFieldName)) {
                if (noExistFieldName.equals(ele)) {
                    noExistFieldName = "";
                }
            } else {
                child = xmlDoc.pop();
                obj = xmlDoc.peek();
                // Drops the prototype, so a list that collected [prototype, a, b] ends as [a, b].
                if (List.class.isAssignableFrom(child.getClass())) {
                    ((ArrayList) child).remove(0);
                }
                if (List.class.isAssignableFrom(obj.getClass())) {
                    ((ArrayList) obj).add(child);
                } else {
                    try {
                        field = obj.getClass().getDeclaredField(ele);
                    } catch (NoSuchFieldException e) {
                        Logger.w("parse", "endtag: no such field '" + e.getMessage() + "' in " + obj);
                        // The child has already been popped, so it is discarded and the parent's
                        // field keeps its old value.
                        return;
                    }
                    final Field p = field;
                    java.security.AccessController.doPrivileged(new PrivilegedAction<Void>() {
                        public Void run() {
                            p.setAccessible(true);
                            return null;
                        }
                    });
                    field.set(obj, child);
                }
            }
        }
    }


    /**
     * Only int, long, double, float, short, boolean and char text is converted; any other
     * primitive type gets the raw String. Blank text on a short gives 0, on a boolean false, and
     * on the other numeric types Integer 0, which Field.set widens, so " " on a long field becomes
     * 0L. Non-numeric text throws, which ends the whole parse.
     */
    @SuppressWarnings("unchecked")
    protected Object castValue(Class type, String s) {
        Object o = s;
        if (!"java.lang.String".equals(type.getName())) {
            if ("boolean".equals(type.getName())) {
                o = Boolean.parseBoolean(s.trim());
            } else if ("char".equals(type.getName())) {
                // Empty text on a char field gives the '\0' character instead of throwing.
                o = s.length() > 0 ? s.charAt(0) : '\0';
            } else if ("short".equals(type.getName())) {
                o = "".equals(s.trim()) ? (short) 0 : Short.parseShort(s);
            } else if ("".equals(s.trim())) {
                o = 0;
            } else if ("int".equals(type.getName())) {
                o = Integer.parseInt(s);
            } else if ("long".equals(type.getName())) {
                o = Long.parseLong(s);
            } else if ("double".equals(type.getName())) {
                o = Double.parseDouble(s);
            } else if ("float".equals(type.getName())) {
                o = Float.parseFloat(s);
            }
        }
        return o;
    }


    /**
     * Hook for subclasses; the default does nothing. It receives true only when the end of the
     * document is reached without an exception.
     */
    protected void onParseCompleted(boolean success) {
    }
}
