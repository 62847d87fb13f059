/*
 * Immutable value object holding a customer's name, location fields, avatar, tag list, chat status
 * and last message text, each field tagged with a dotted @JsonKey. The main constructor stores its
 * arguments as given. The mask constructor swaps chosen arguments for defaults and forwards to it,
 * and the no-argument constructor passes a mask with all nine bits set. equals, hashCode and
 * toString cover all nine fields in declaration order, and only the tag list has a getter.
 */
package com.synevik.library;

import java.util.List;

public final class CustomerDefaultAttributes  {

	@JsonKey("customer.name")
	private final String customerName;

	@JsonKey("customer.country")
	private final String customerCountry;

	@JsonKey("customer.countryCode")
	private final String customerCountryCode;

	@JsonKey("customer.region")
	private final String customerRegion;

	@JsonKey("customer.city")
	private final String customerCity;

	/**
	 * Only field the main constructor does not pass to checkNotNullParameter, so it may be null;
	 * hashCode guards it with a null check for that reason.
	 */
	@JsonKey("customer.avatar")
	private final Object customerAvatar;

	@JsonKey("customer.tagsData")
	private final List<ItemEntity> customerTagsData;

	@JsonKey("chats.status")
	private final int chatsStatus;

	@JsonKey("chats.lastMessageText")
	private final String chatsLastMessageText;

	public CustomerDefaultAttributes(
            final String customerName,
            final String customerCountry,
            final String customerCountryCode,
            final String customerRegion,
            final String customerCity,
            final Object customerAvatar,
            final List<ItemEntity> customerTagsData,
            final int chatsStatus,
            final String chatsLastMessageText) {
		super();
		// Every reference argument except customerAvatar goes through this check, and hashCode
		// later dereferences exactly those checked fields.
		Intrinsics.checkNotNullParameter(customerName, "customerName");
		Intrinsics.checkNotNullParameter(customerCountry, "customerCountry");
		Intrinsics.checkNotNullParameter(customerCountryCode, "customerCountryCode");
		Intrinsics.checkNotNullParameter(customerRegion, "customerRegion");
		Intrinsics.checkNotNullParameter(customerCity, "customerCity");
		Intrinsics.checkNotNullParameter(customerTagsData, "customerTagsData");
		Intrinsics.checkNotNullParameter(chatsLastMessageText, "chatsLastMessageText");
		this.customerName = customerName;
		this.customerCountry = customerCountry;
        this.customerCountryCode = customerCountryCode;
        this.customerRegion = customerRegion;
        this.customerCity = customerCity;
        this.customerAvatar = customerAvatar;
        // The list reference is stored as passed, so later changes made through the caller's list
        // show up in this object, its equals and its hashCode.
        this.customerTagsData = customerTagsData;
		this.chatsStatus = chatsStatus;
		this.chatsLastMessageText = chatsLastMessageText;
	}

	/**
	 * Each set bit of defaultsMask replaces one argument, in parameter order from bit 1: an empty
	 * string for the strings, a new Object for the avatar, ConfigHelper.emptyList() for the tags
	 * and 0 for the status. For example, a mask of 5 (bits 1 and 4) replaces customerName and
	 * customerCountryCode with empty strings and keeps the rest; defaultArgsMarker is never read.
	 */
	public CustomerDefaultAttributes(String customerName, String customerCountry, String customerCountryCode,
                                     String customerRegion, String customerCity, Object customerAvatar,
                                     List customerTagsData, int chatsStatus, String chatsLastMessageText, int defaultsMask,
                                     DefaultArgsMarker defaultArgsMarker) {
        this((defaultsMask & 1) != 0 ? "" : customerName, (defaultsMask & 2) != 0 ? "" : customerCountry,
                (defaultsMask & 4) != 0 ? "" : customerCountryCode, (defaultsMask & 8) != 0 ? "" : customerRegion,
                (defaultsMask & 16) != 0 ? "" : customerCity, (defaultsMask & 32) != 0 ? new Object() : customerAvatar,
                (defaultsMask & 64) != 0 ? ConfigHelper.emptyList() : customerTagsData, (defaultsMask & 128) != 0 ? 0 : chatsStatus,
                (defaultsMask & 256) != 0 ? "" : chatsLastMessageText);
    }

    public CustomerDefaultAttributes() {
		// 511 is all nine bits, so every field takes its default and the null arguments are never
		// used.
		this(null, null, null, null, null, null, null, 0, null, 511, null);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CustomerDefaultAttributes)) {
			return false;
		}
		CustomerDefaultAttributes that = (CustomerDefaultAttributes) other;
		if (!Intrinsics.areEqual(customerName, that.customerName)) {
			return false;
		}
		if (!Intrinsics.areEqual(customerCountry, that.customerCountry)) {
			return false;
		}
		if (!Intrinsics.areEqual(customerCountryCode, that.customerCountryCode)) {
			return false;
		}
		if (!Intrinsics.areEqual(customerRegion, that.customerRegion)) {
			return false;
		}
		if (!Intrinsics.areEqual(customerCity, that.customerCity)) {
			return false;
		}
		if (!Intrinsics.areEqual(customerAvatar, that.customerAvatar)) {
			return false;
		}
		if (!Intrinsics.areEqual(customerTagsData, that.customerTagsData)) {
			return false;
		}
        if (chatsStatus != that.chatsStatus) {
			return false;
		}
		if (!Intrinsics.areEqual(chatsLastMessageText, that.chatsLastMessageText)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier fold over the fields in declaration order; a default-constructed
		// avatar is a fresh plain Object whose hash is identity-based, so two no-argument
		// instances generally hash differently.
		int hash = customerName.hashCode();
		hash = 31 * hash + customerCountry.hashCode();
		hash = 31 * hash + customerCountryCode.hashCode();
		hash = 31 * hash + customerRegion.hashCode();
		hash = 31 * hash + customerCity.hashCode();
		hash = 31 * hash + (customerAvatar != null ? customerAvatar.hashCode() : 0);
		hash = 31 * hash + customerTagsData.hashCode();
        hash = 31 * hash + chatsStatus;
        hash = 31 * hash + chatsLastMessageText.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "NCustomerDefaultAttributes(customerName=" + customerName + ", customerCountry=" + customerCountry + ", customerCountryCode=" + customerCountryCode + ", customerRegion=" + customerRegion + ", customerCity=" + customerCity + ", customerAvatar=" + customerAvatar + ", customerTagsData=" + customerTagsData + ", chatsStatus=" + chatsStatus + ", chatsLastMessageText=" + chatsLastMessageText + ")";
    }

    public final List<ItemEntity> getCustomerTagsData() {
        return this.customerTagsData;
    }
}
