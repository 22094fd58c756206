package com.netease.nim.uikit.business.contact.core.query;

import com.netease.nim.uikit.business.contact.core.model.IContact;

import java.util.List;

/**
 * The contacts that match a search text (all of them for an empty one).
 */
public interface IContactDataProvider {
    List<IContact> provide(String query);
}
