/*
 * Parses semicolon-separated "key:value,value" strings into maps and lists, then builds a filtered
 * tree of PaymentType objects from them. getPayments is the main path. It makes one PaymentType
 * per display entry, with its name from the title map and its class from the class map. It keeps
 * only entries and sub-entries whose ids appear in the EPG id list, then passes the result to
 * getDiGiPayments, which narrows it to payments mapped to the given product. The methods keep no
 * state, but getPayments and getDiGiPayments replace sub lists on the PaymentType objects they
 * handle.
 */
package com.huawei.ott.tm.utils;

import android.text.TextUtils;

import com.huawei.ott.tm.facade.entity.content.PaymentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GetPaymentTools {

	/**
	 * Turns "a:x;b:y" into {a=x, b=y}, and a repeated key keeps its last value. An entry with
	 * nothing after its colon, such as "a" or "a:", throws ArrayIndexOutOfBoundsException because
	 * spit_data[1] does not exist.
	 */
	public static HashMap<String, String> getPaymentTitle(String titles) {
		HashMap<String, String> maps = new HashMap<String, String>();
		String[] datas = titles.split("\\;");
		for (String s : datas) {
			String[] spit_data = s.split("\\:");
			maps.put(spit_data[0], spit_data[1]);
		}
		return maps;
	}

	/**
	 * Keeps the part before the first colon of each entry, in order and with duplicates, so
	 * "1:2,3;4" gives [1, 4].
	 */
	public static ArrayList<String> getDisplay(String display) {
		ArrayList<String> datas = new ArrayList<String>();
		String[] data = display.split("\\;");
		for (String s : data) {
			String[] sub = s.split("\\:");
			datas.add(sub[0]);
		}
		return datas;
	}

	public static HashMap<String, ArrayList<String>> getDigiProducts(
			String digiProducts) {
		if (TextUtils.isEmpty(digiProducts) || digiProducts.equals("?")) {
			return null;
		}
		HashMap<String, ArrayList<String>> maps = new HashMap<String, ArrayList<String>>();
		String[] data = digiProducts.split("\\;");
		for (String s : data) {
			String[] sub = s.split("\\:");
			if (sub.length <= 1) {
				return null;
			}
			String[] ss = sub[1].split("\\,");
			ArrayList<String> arrayList = new ArrayList<String>();
			for (String string : ss) {
				arrayList.add(string);
			}
			maps.put(sub[0], arrayList);
		}
		return maps;
	}

	/**
	 * Inverts "class:id,id" into id→class, so "c1:a,b;c2:b" gives {a=c1, b=c2}, because a repeated
	 * id takes the later class. Entries without a colon are skipped.
	 */
	public static HashMap<String, String> getPaymentClass(String data) {
		HashMap<String, String> maps = new HashMap<String, String>();
		String[] datas = data.split("\\;");
		for (String s : datas) {
			String[] sub = s.split("\\:");
			if (sub.length > 1) {
				String[] ss = sub[1].split("\\,");
				for (String string2 : ss) {
					maps.put(string2, sub[0]);
				}
			}
		}
		return maps;
	}

	/**
	 * Concatenates the values of every entry whose key equals paymentId, so a repeated key adds
	 * more values, and no match gives an empty list.
	 */
	public static List<String> getMethodPayment(String paymentId,
			String paymentClass) {
		List<String> result = new ArrayList<String>();
		String[] datas = paymentClass.split("\\;");
		for (String s : datas) {
			String[] sub = s.split("\\:");
			if (sub.length > 1) {
				if (paymentId.equals(sub[0])) {
					String[] ss = sub[1].split("\\,");
					for (String string2 : ss) {
						result.add(string2);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Flattens one level, each id followed by its sub ids, so A(subs A1, A2) then B gives [A, A1,
	 * A2, B]; deeper levels are not visited.
	 */
	public static ArrayList<String> getEpgPayment(
			ArrayList<PaymentType> paymentTypes) {
		ArrayList<String> datas = new ArrayList<String>();
		for (PaymentType type : paymentTypes) {
			datas.add(type.getPaymentId());
			if (type.getSubPaymentTypes() != null
					&& type.getSubPaymentTypes().size() > 0) {
				int size = type.getSubPaymentTypes().size();
				for (int i = 0; i < size; i++) {
					datas.add(type.getSubPaymentTypes().get(i).getPaymentId());
				}
			}

		}
		return datas;
	}

	/**
	 * Returns _payments unchanged when digiMaps is null or when no mapped list contains productId.
	 */
	public static ArrayList<PaymentType> getDiGiPayments(
			HashMap<String, ArrayList<String>> digiMaps, String productId,
			ArrayList<PaymentType> _payments) {
		if (digiMaps == null) {
			return _payments;
		}
		ArrayList<String> productIds = new ArrayList<String>();
		Iterator<ArrayList<String>> iterator = digiMaps.values().iterator();
		while (iterator.hasNext()) {
			productIds.addAll(iterator.next());
		}

		// A payment is kept if its own id maps to productId or if any sub does; in the second case
		// its sub list is replaced in place by only the matching subs. With {A=[p], B1=[p]} and
		// payments A and B(B1, B2), the result is [A, B(B1)]. A payment that matches itself but
		// has no matching subs keeps all its subs.
		if (productIds.contains(productId)) {
			ArrayList<PaymentType> digi_payments = new ArrayList<PaymentType>();
			int count = _payments.size();
			for (int i = 0; i < count; i++) {
				String payment_id = _payments.get(i).getPaymentId();
				if (digiMaps.containsKey(payment_id)) {
					if (digiMaps.get(payment_id).contains(productId)) {
						digi_payments.add(_payments.get(i));
					}

				}

				if (_payments.get(i).getSubPaymentTypes() != null
						&& _payments.get(i).getSubPaymentTypes().size() > 0) {
					int size = _payments.get(i).getSubPaymentTypes().size();
					ArrayList<PaymentType> sub_digi_payments = new ArrayList<PaymentType>();
					for (int j = 0; j < size; j++) {
						String sub_payment_id = _payments.get(i)
								.getSubPaymentTypes().get(j).getPaymentId();
						if (digiMaps.containsKey(sub_payment_id)) {
							if (digiMaps.get(sub_payment_id).contains(productId)) {
								sub_digi_payments.add(_payments.get(i)
										.getSubPaymentTypes().get(j));
							}
						}
					}
					if (sub_digi_payments.size() > 0) {
						_payments.get(i).setSubPaymentTypes(sub_digi_payments);
						// Stops a payment that matched both itself and through a sub from being
						// added twice.
						if (!digi_payments.contains(_payments.get(i))) {
							digi_payments.add(_payments.get(i));
						}
					}
				}
			}
			return digi_payments;
		} else {
			return _payments;
		}
	}

	/**
	 * display gives the order and structure, maps gives names, payment_class gives class ids,
	 * _epgs gives the allowed ids, and digiMaps with productId gives the final product filter.
	 */
	public static ArrayList<PaymentType> getPayments(String display,
			HashMap<String, String> maps,
			HashMap<String, String> payment_class, ArrayList<String> _epgs,
			HashMap<String, ArrayList<String>> digiMaps, String productId) {

		ArrayList<PaymentType> paymentTypes = new ArrayList<PaymentType>();
		String[] display_data = display.split("\\;");

		for (String s : display_data) {
			String[] sub = s.split("\\:");
			// Every entry gets its id, name and class here, and an entry without a colon gets no
			// sub list.
			PaymentType type = new PaymentType();
			type.setPaymentId(sub[0]);
			type.setPaymentName(maps.get(sub[0]));
			type.setSub_mentId(payment_class.get(sub[0]));

			if (sub.length > 1) {
				type.setPaymentId(sub[0]);
				type.setPaymentName(maps.get(sub[0]));
				String[] sub1 = sub[1].split("\\,");

				ArrayList<PaymentType> sub_paymentTypes = new ArrayList<PaymentType>();
				for (String subId : sub1) {
					PaymentType sub_type = new PaymentType();
					sub_type.setPaymentId(subId);
					sub_type.setPaymentName(maps.get(subId));
					sub_type.setSub_mentId(payment_class.get(subId));
					sub_paymentTypes.add(sub_type);
				}
				type.setSubPaymentTypes(sub_paymentTypes);
			}

			paymentTypes.add(type);
		}

		ArrayList<PaymentType> _payments = new ArrayList<PaymentType>();

		int _size = paymentTypes.size();

		// A display entry is added once for each occurrence of its id in _epgs, so a duplicated id
		// adds the same object again. A parent whose subs all fail the check is still kept, with
		// an empty sub list.
		for (int i = 0; i < _size; i++) {
			PaymentType mType = paymentTypes.get(i);

			for (String st : _epgs) {
				if (mType.getPaymentId().equals(st)) {

					if (mType.getSubPaymentTypes() != null
							&& mType.getSubPaymentTypes().size() > 0) {
						int count = mType.getSubPaymentTypes().size();
						ArrayList<PaymentType> sub_total_payments = new ArrayList<PaymentType>();
						// Subs keep display order, since the outer loop runs over the subs and the
						// inner one over _epgs.
						for (int j = 0; j < count; j++) {
							for (String s : _epgs) {
								if (mType.getSubPaymentTypes().get(j)
										.getPaymentId().equals(s)) {
									sub_total_payments.add(mType
											.getSubPaymentTypes().get(j));
								}
							}
						}
						mType.setSubPaymentTypes(sub_total_payments);
						_payments.add(mType);
					} else {
						_payments.add(mType);
					}

				}
			}
		}
		return getDiGiPayments(digiMaps, productId, _payments);
	}
}
