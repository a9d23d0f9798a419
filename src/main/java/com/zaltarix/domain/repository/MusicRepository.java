/*
 * Declares one call that emits the music category list as an Observable.
 */
package com.zaltarix.domain.repository;

import com.zaltarix.domain.model.music.MusicCategory;

import io.reactivex.Observable;

import java.util.List;

public interface MusicRepository {
    Observable<List<MusicCategory>> requestCategoryList();
}
