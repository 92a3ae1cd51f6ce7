/*
 * Builds an object tree from XML by reflection, starting from a new instance of the given root
 * class. A pull parser walks the stream, and each element name selects the declared field of the
 * same name on the object at the top of a stack. Primitive and String fields are set from the
 * element text. List fields get a prototype element of their generic type, and other fields get a
 * new instance that is assigned on the end tag. Errors are printed, and the partly filled root is
 * still returned.
 */
package com.huawei.ott.tm.config.tools;

import com.huawei.ott.tm.utils.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 对应pull解析工具类
 */
public class XmlParser {
	private static final String TAG=XmlParser.class.getName();
	/**
	 * This is the number of leading bytes that initInputStream compares against the BOM.
	 */
	private static final int UTF8_BOM_LENGTH = 3;

	public static Object parseXml(Class<?> clazz, InputStream inputStream) {
		Object xmlDoc = null;
		if (clazz == null) {
			Logger.d(TAG, "Class is null,cannot parse xml!");
			return null;
		}

		if (inputStream == null) {
			Logger.w(TAG, "xml inputstream error,check the input!");
			return null;
		}
		// 根据提供的Class类型创建xml对应的实例。
		try {
			xmlDoc = clazz.newInstance();
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		}

		if (xmlDoc == null) {
			Logger.w(TAG, "cannot create instance of class " + clazz.getName());
			return null;
		}
		
		try {
			XmlPullParserFactory factory = XmlPullParserFactory
					.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			// initInputStream needs mark and reset, which the buffered wrapper provides.
			if (!inputStream.markSupported()) {
				inputStream = new BufferedInputStream(inputStream);
			}
			initInputStream(inputStream);
			xpp.setInput(inputStream, "UTF-8");
			int type = xpp.getEventType();
			// The stack holds the chain of objects from the root to the current element.
			Stack<Object> stack = new Stack<Object>();
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					parseStartTag(xmlDoc, stack, xpp);
					break;
				case XmlPullParser.END_TAG:
					parseEndTag(stack, xpp);
					break;
				}
				type = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}

		// If parsing failed partway, this returns the root with only the fields filled before the
		// error.
		return xmlDoc;
	}

	// 跳过UTF-8的BOM头，没有BOM时回到流的起始位置
	private static void initInputStream(InputStream iStream){
		if(iStream!=null && iStream.markSupported()){
			// A mark limit of 4 covers the three bytes read below.
			iStream.mark(UTF8_BOM_LENGTH+1);
		}
		byte[] b=new byte[UTF8_BOM_LENGTH];
		if(iStream!=null){
			try {
				if(iStream.read(b)==UTF8_BOM_LENGTH &&
						b[0]==-17 && b[1]==-69 && b[2]==-65){
					Logger.d("XmlParser","found BOM,ignore it...");
				}else{
					// This also rewinds when fewer than three bytes could be read, as with a very
					// short stream.
					iStream.reset();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private static void parseStartTag(Object xmlDoc, Stack<Object> stack,
			XmlPullParser xpp) throws Exception {
		// Depth 1 is the root element, and its tag name is not checked against clazz.
		if (xpp.getDepth() == 1) {
			stack.push(xmlDoc);
		} else {
			String ele = xpp.getName();
			// When the parent is a list, each child becomes a new instance of the prototype's
			// class, whatever its tag name.
			if (List.class.isAssignableFrom(stack.peek().getClass())) {
				@SuppressWarnings("unchecked")
				List<Object> tmpList = (List<Object>) stack.peek();
				Object o = tmpList.get(0);
				stack.push(o.getClass().newInstance());
			} else {
				// getDeclaredField sees only fields declared on that exact class. An unknown
				// element name throws, and that aborts the whole parse.
				Field field = stack.peek().getClass().getDeclaredField(ele);
				if (field.getType().isPrimitive()
						|| "java.lang.String".equals(field.getType().getName())) {
					Class<?> type = field.getType();
					field.setAccessible(true);
					// nextText leaves the parser on this element's END_TAG, and the loop's next()
					// steps past it. parseEndTag therefore never runs for leaf values, which keeps
					// the stack balanced.
					field.set(stack.peek(), castValue(type, xpp.nextText()));
				} else if (List.class.isAssignableFrom(field.getType())) {
					Type genType = field.getGenericType();
					// The cast needs the field to be declared with a type argument, such as
					// List<Item>.
					Type[] params = ((ParameterizedType) genType)
							.getActualTypeArguments();
					List<Object> list = new ArrayList<Object>();
					// The prototype at index 0 tells the list's child elements which class to
					// create; parseEndTag removes it.
					list.add(((Class<?>) params[0]).newInstance());
					stack.push(list);
				} else {
					stack.push(field.getType().newInstance());
				}
			}
		}

	}

	@SuppressWarnings("unchecked")
	private static void parseEndTag(Stack<Object> stack, XmlPullParser xpp)
			throws Exception {
		if (xpp.getDepth() == 1) {
			stack.pop();
		} else {
			String ele = xpp.getName();
			// o1 is the finished object, and o2 is its parent, still on the stack.
			Object o1 = stack.pop();
			Object o2 = stack.peek();
			if (List.class.isAssignableFrom(o1.getClass())) {
				List<Object> list1 = (ArrayList<Object>) o1;
				// For <items><item/><item/></items>, the list goes from [proto] to [proto, a, b],
				// and remove(0) leaves [a, b].
				list1.remove(0);
			}
			if (List.class.isAssignableFrom(o2.getClass())) {
				List<Object> list2 = (ArrayList<Object>) o2;
				list2.add(o1);
			} else {
				// A non-list parent gets the object in the field named by the closing tag.
				Field field = o2.getClass().getDeclaredField(ele);
				field.setAccessible(true);
				field.set(o2, o1);
			}
		}
	}

	private static Object castValue(Class<?> type, String s) {
		Object tmp;
		if (!"java.lang.String".equals(type.getName())) {
			// Blank text for a non-String field gives Integer 0.
			if ("".equals(s.trim())) {
				tmp = 0;
			} else {
				if ("int".equals(type.getName())) {
					// The text is parsed untrimmed, so surrounding whitespace makes parsing throw
					// and aborts the document. Primitive types other than these four get the raw
					// string.
					tmp = Integer.parseInt(s);
				} else if ("long".equals(type.getName())) {
					tmp = Long.parseLong(s);
				} else if ("double".equals(type.getName())) {
					tmp = Double.parseDouble(s);
				} else if ("float".equals(type.getName())) {
					tmp = Float.parseFloat(s);
				} else {
					tmp = s;
				}
			}

		} else {
			tmp = s;
		}
		return tmp;
	}
}
