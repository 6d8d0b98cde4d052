package org.dalrozo.jaddress.entity.zip;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.seasar.doma.Entity;
import org.seasar.doma.Id;
import org.seasar.doma.Transient;
import org.seasar.doma.jdbc.entity.NamingType;
import org.dalrozo.jaddress.normalizer.VariantNormalizer;

/**
 * One row of the zip dictionary, in the form of Japan Post's KEN_ALL. Columns follow snake_case
 * field names, e.g. kenName maps to ken_name; the flag columns keep their Japanese names, and
 * 更新or削除 and 変更理由 hold the KEN_ALL digits.
 */
@Entity(naming = NamingType.SNAKE_LOWER_CASE)
public class ZipBasedAddressObject implements ZipBasedAddress {

	@Id
	public long id;

	public String zip;
	public String kenName;
	public String kenFuri;
	public String cityName;
	public String cityFuri;
	public String townName;
	public String townMemo;
	public String memo;
	public boolean hasTown;
	public boolean 一町域が二以上の郵便番号で表される;
	public boolean 小字毎に番地が起番されている町域;
	public boolean 丁目を有する町域;
	public boolean 一つの郵便番号で二以上の町域;
	public int 更新or削除;
	public int 変更理由;
	public boolean 町名無し次に番地が来る;
	public boolean 補正辞書データ;

	@Transient
	Set<String> supplementaryTownNames = new HashSet<>();

	/**
	 * The column fields by name; the supplementary names are not among them.
	 */
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> valueByKey = new HashMap<>();
		for (Field field : ZipBasedAddressObject.class.getFields()) {
			try {
				valueByKey.put(field.getName(), field.get(this));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return valueByKey;
	}

	@Override
	public long id() {
		return id;
	}

	@Override
	public String zip() {
		return zip;
	}

	@Override
	public String kenName() {
		return kenName;
	}

	@Override
	public String cityName() {
		return cityName;
	}

	@Override
	public String townName() {
		return townName;
	}

	@Override
	public Set<String> supplementaryTownNames() {
		return supplementaryTownNames;
	}

	@Override
	public void setSupplementaryTownNames(Set<String> townNames) {
		this.supplementaryTownNames = townNames;
	}

	@Override
	public boolean hasTown() {
		return hasTown;
	}

	@Override
	public String townMemo() {
		return townMemo;
	}

	@Override
	public String kenFuri() {
		return kenFuri;
	}

	@Override
	public String cityFuri() {
		return cityFuri;
	}

	@Override
	public String memo() {
		return memo;
	}

	/**
	 * Adds the town name's variant-normalized form to the supplementary names when it differs, and
	 * returns this row.
	 */
	@Override
	public ZipBasedAddress normalize() {
		String normalized = VariantNormalizer.get().normalize(townName);
		if (false == townName.equals(normalized)) {
			Set<String> townNames = new HashSet<>(supplementaryTownNames);
			townNames.add(normalized);
			setSupplementaryTownNames(townNames);
		}
		return this;
	}

	@Override
	public boolean 一町域が二以上の郵便番号で表される() {
		return 一町域が二以上の郵便番号で表される;
	}

	@Override
	public boolean 小字毎に番地が起番されている町域() {
		return 小字毎に番地が起番されている町域;
	}

	@Override
	public boolean 丁目を有する町域() {
		return 丁目を有する町域;
	}

	@Override
	public boolean 一つの郵便番号で二以上の町域() {
		return 一つの郵便番号で二以上の町域;
	}

	@Override
	public UpdateOrDelete 更新or削除() {
		return UpdateOrDelete.from(String.valueOf(更新or削除));
	}

	@Override
	public ZipBasedAddress.変更理由 変更理由() {
		return ZipBasedAddress.変更理由.from(String.valueOf(変更理由));
	}

	@Override
	public boolean 町名無し次に番地が来る() {
		return 町名無し次に番地が来る;
	}

	@Override
	public boolean 補正辞書データ() {
		return 補正辞書データ;
	}
}
