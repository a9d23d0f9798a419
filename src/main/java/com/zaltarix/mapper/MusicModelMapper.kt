/*
 * Maps music category data and recommended-album data from the album SDK into section items for
 * grouped lists. Categories go through transform or transforms to MusicCategoryModel, then
 * transformsToMusicCategorySection wraps them with header sections. Recommended albums become one
 * header per category followed by album sections built by the private helpers.
 */
package com.zaltarix.mapper

import com.zaltarix.domain.model.music.MusicCategory
import com.zaltarix.model.music.AlbumSection
import com.zaltarix.model.music.MusicCategoryModel
import com.zaltarix.model.music.MusicCategorySection
import com.ximalaya.ting.android.opensdk.model.album.Album
import com.ximalaya.ting.android.opensdk.model.album.CategoryRecommendAlbums

import javax.inject.Inject

class MusicModelMapper
@Inject
constructor() {

    // Copies the name, cover URLs in three sizes, id and kind field by field into a fresh model.
    fun transform(category: MusicCategory): MusicCategoryModel {
        val musicCategory = MusicCategoryModel()
        musicCategory.categoryName = category.categoryName
        musicCategory.coverUrlLarge = category.coverUrlLarge
        musicCategory.coverUrlMiddle = category.coverUrlMiddle
        musicCategory.coverUrlSmall = category.coverUrlSmall
        musicCategory.id = category.id
        musicCategory.kind = category.kind
        return musicCategory
    }

    // Keeps input order; an empty list gives an empty list.
    fun transforms(categoryList: List<MusicCategory>): List<MusicCategoryModel> {
        val musicCategories = ArrayList<MusicCategoryModel>()
        for (category in categoryList) {
            musicCategories.add(transform(category))
        }
        return musicCategories
    }

    // Adds a fixed attribution header before the first item, a blank header after every sixth item
    // and one blank header at the end. For 13 models: header, items 1-6, blank, items 7-12, blank,
    // item 13, blank, for 17 sections. An empty list gives only the trailing blank, and a count
    // that is a multiple of six ends with two blanks in a row.
    fun transformsToMusicCategorySection(musicCategoryModels: List<MusicCategoryModel>): List<MusicCategorySection> {
        val musicCategorySections = ArrayList<MusicCategorySection>()
        val size = musicCategoryModels.size
        for (i in 0 until size) {
            if (i == 0) {
                musicCategorySections.add(
                    MusicCategorySection(
                        true,
                        "以下内容由回家拉与喜马拉雅合作提供"
                    )
                )
            }
            musicCategorySections.add(transformToSection(musicCategoryModels[i]))
            if ((i + 1) % 6 == 0) {
                musicCategorySections.add(MusicCategorySection(true, ""))
            }
        }
        musicCategorySections.add(MusicCategorySection(true, ""))
        return musicCategorySections
    }

    private fun transformToSection(musicCategoryModel: MusicCategoryModel): MusicCategorySection {
        return MusicCategorySection(musicCategoryModel)
    }

    /**
     * 第一个分类取全部数据，其余每个分类最多取前3条数据
     */
    fun transformsToAlbumModelSectionComplete(categoryRecommendAlbums: List<CategoryRecommendAlbums>): List<AlbumSection> {
        // For categories with 5, 5 and 2 albums the result is head plus 5, head plus 3, head plus
        // 2, giving 13 sections; every category gets its head even when it has no albums.
        val albumSections = ArrayList<AlbumSection>()
        val size = categoryRecommendAlbums.size
        var albums: CategoryRecommendAlbums
        for (i in 0 until size) {
            albums = categoryRecommendAlbums[i]
            // The head carries the category id, the display and tag names and the has-more flag
            // from the recommendation.
            val head = AlbumSection(
                true,
                albums.categoryId,
                albums.disPlayTagName,
                albums.tagName,
                albums.isHasMore
            )
            albumSections.add(head)
            val transformsToAlbumModelSection = transformsToAlbumModelSection(albums)
            if (transformsToAlbumModelSection != null && !albumSections.isEmpty()) {
                if (i == 0) {
                    albumSections.addAll(transformsToAlbumModelSection)
                } else {
                    if (transformsToAlbumModelSection.size >= 3) {
                        // subList gives a view of the first three, and addAll copies those
                        // elements into the result.
                        albumSections.addAll(transformsToAlbumModelSection.subList(0, 3))
                    } else {
                        albumSections.addAll(transformsToAlbumModelSection)
                    }
                }
            }
        }
        return albumSections
    }

    /**
     * 同一标签分类
     */
    private fun transformsToAlbumModelSection(albums: CategoryRecommendAlbums): List<AlbumSection> {
        // One AlbumSection per album in albumList, in list order.
        val albumSections = ArrayList<AlbumSection>()
        for (album in albums.albumList) {
            albumSections.add(transformToAlbumModelSection(album))
        }
        return albumSections
    }

    private fun transformToAlbumModelSection(album: Album): AlbumSection {
        return AlbumSection(album)
    }
}
